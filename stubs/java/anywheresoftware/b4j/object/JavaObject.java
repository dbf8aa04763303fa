/*
 * Stand-in for the B4A JavaObject library: calls methods by name, through reflection, on a wrapped
 * object or (after InitializeStatic) on a class's static methods.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** The activity of the BA's module when it has one, else the application context. */
	public void InitializeContext(BA ba) {
		Object activity = ba.findActivity();
		setObject(activity != null ? activity : BA.applicationContext);
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Object target = getObject();
		boolean isStatic = target instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m.getParameterTypes(), args))
				return m.invoke(isStatic ? null : target, args);
		}
		throw new NoSuchMethodException(cls.getName() + "." + method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(method, args));
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class)
			return Integer.class;
		if (t == long.class)
			return Long.class;
		if (t == boolean.class)
			return Boolean.class;
		if (t == float.class)
			return Float.class;
		if (t == double.class)
			return Double.class;
		return t == short.class ? Short.class : t == byte.class ? Byte.class : Character.class;
	}
}
