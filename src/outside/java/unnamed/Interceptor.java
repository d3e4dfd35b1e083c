/*
 * Single-method interface: intercept receives a chain and a connection and returns an object.
 */
package unnamed;

public interface Interceptor {
    Object intercept(Chain chain, Connection connection);
}
