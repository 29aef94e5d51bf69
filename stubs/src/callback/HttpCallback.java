/*
 * Stand-in for the HTTP library's request callback (not served) under its cut name callback.HttpCallback: the
 * callback.RequestCallback for callers that extend a class.
 */
package callback;

public abstract class HttpCallback<T> implements RequestCallback<T> {
}
