/*
 * Stand-in for the B4A Reflection library: calls a method of Target by name.
 */
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** Calls Target's method that takes one parameter of the named class. */
	public Object RunMethod2(String method, String arg, String argClass) throws Exception {
		// The argument goes as an unconverted String; the library converts it to the named type.
		return Target.getClass().getMethod(method, Class.forName(argClass)).invoke(Target, arg);
	}
}
