/*
 * The response is immutable; body is an untyped Object, so callers cast it to the type they
 * expect.
 */
package response;

/** An HTTP answer: its status code and body. */
public class HttpResponse {
    public final int code;
    public final Object body;

    public HttpResponse(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
