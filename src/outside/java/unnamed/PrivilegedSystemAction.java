/*
 * Wraps the Unsafe lookup as a PrivilegedExceptionAction so it can run under
 * AccessController.doPrivileged; IllegalAccessException propagates as the action's checked
 * exception.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedSystemAction implements PrivilegedExceptionAction {

    @Override
    public final Object run() throws IllegalAccessException {
        return UnsafeAccess.findUnsafe();
    }
}
