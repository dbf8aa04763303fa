/*
 * Stand-in for the B4A runtime's Msgbox: the dialogs that Common shows. A modal dialog runs the
 * main thread's messages itself until it is closed, so the code after Msgbox runs once the user
 * has answered. This loop takes the messages in the order of their time, without waiting for a
 * delayed one to fall due (the clock of a test host does not move while the loop runs).
 */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Closes the open dialogs, as when their activity pauses. */
	public static void dismiss(boolean activityPausing) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}

	public static void show(Dialog dialog) {
		open.add(dialog);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				open.remove(d);
			}
		});
		dialog.show();
	}

	/** Shows the dialog and runs the main thread's messages until it is closed. */
	public static void showModal(Dialog dialog) {
		show(dialog);
		try {
			MessageQueue queue = Looper.myQueue();
			while (open.contains(dialog)) {
				Message m = takeNext(queue);
				if (m == null)
					Thread.sleep(5); // the next message comes from another thread
				else
					m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Unlinks the first message of the queue that has a target (barriers have none). */
	private static Message takeNext(MessageQueue queue) throws ReflectiveOperationException {
		Field head = MessageQueue.class.getDeclaredField("mMessages");
		Field next = Message.class.getDeclaredField("next");
		head.setAccessible(true);
		next.setAccessible(true);
		synchronized (queue) {
			Message prev = null;
			for (Message m = (Message) head.get(queue); m != null; prev = m, m = (Message) next.get(m)) {
				if (m.getTarget() == null)
					continue;
				if (prev == null)
					head.set(queue, next.get(m));
				else
					next.set(prev, next.get(m));
				next.set(m, null);
				return m;
			}
		}
		return null;
	}
}
