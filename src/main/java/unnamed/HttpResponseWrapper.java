package unnamed;

public final class HttpResponseWrapper<T> {
	public final HttpResponse rawResponse;
	public final T body;

	public HttpResponseWrapper (final HttpResponse rawResponse, final Object body) {
		this.rawResponse = rawResponse;
		// The cast is unchecked because of erasure, so a body of the wrong type surfaces only
		// where it is later read as T.
		this.body = (T) body;
	}

	public static HttpResponseWrapper fromRawResponse (final HttpResponse rawResponse, final Object obj) {
		boolean successful = rawResponse.successful;
		if (successful) {
			return new HttpResponseWrapper <> (rawResponse, obj);
		}
		Preconditions5.fail("rawResponse must be successful response");
		return null;
	}

	@Override
	public final String toString () {
		// Prints the raw response only; the body never appears in the text.
		return this.rawResponse.toString();
	}

	public static <T> HttpResponseWrapper<T> fromBody (final T t) {
		final HttpResponse.Builder builder = new HttpResponse.Builder();
		builder.code = 200;
		builder.message = "OK";
		final HttpProtocol http_1_1 = HttpProtocol.HTTP_1_1;
		http_1_1.getClass();
		builder.protocol = http_1_1;
		final HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
		requestBuilder.url("http://localhost/");
		builder.request = new HttpRequest(requestBuilder);
		return fromRawResponse(builder.build(), t);
	}
}
