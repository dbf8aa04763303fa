/*
 * Stand-in for the Firebase push client (Firebase messaging is not served by any registry): it
 * records the topics that the app subscribes to. There is no network, so no message arrives.
 */
package anywheresoftware.b4a.objects;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessagingWrapper {
	private static final ArrayList<String> topics = new ArrayList<String>();

	public void Initialize(String eventName) {
	}

	public void SubscribeToTopic(String topic) {
		// A repeated topic is listed again here; Firebase keeps one subscription per topic.
		topics.add(topic);
	}

	/** The topics subscribed to in this process. */
	public static List<String> getSubscribedTopics() {
		return new ArrayList<String>(topics);
	}
}
