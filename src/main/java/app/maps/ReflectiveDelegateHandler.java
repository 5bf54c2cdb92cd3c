/*
 * Forwards each proxy call to the wrapped delegate, resolving the called method's interface by
 * name through the delegate's class loader so that loader's own copy of the interface is matched.
 */
package app.maps;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveDelegateHandler implements InvocationHandler {
    public final Object delegate;

    public ReflectiveDelegateHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Resolve the interface through the delegate's class loader, then call the method on the delegate.
        ClassLoader classLoader = delegate.getClass().getClassLoader();
        String methodName = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        String interfaceName = method.getDeclaringClass().getName();
        try {
            // Passing true initializes the interface; if the delegate's loader cannot find it, the
            // ClassNotFoundException is wrapped below.
            Class<?> interfaceCopy = Class.forName(interfaceName, true, classLoader);
            Method selectedMethod = interfaceCopy.getDeclaredMethod(methodName, parameterTypes);
            return selectedMethod.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception so callers see it unwrapped.
            throw e.getTargetException();
        } catch (ReflectiveOperationException roe) {
            throw new RuntimeException("Reflection failed for method " + method, roe);
        }
    }
}
