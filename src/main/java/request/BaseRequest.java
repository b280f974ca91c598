package request;

/**
 * The common type of the Retrofit request interfaces that name it (ReportRequest); it adds no
 * call of its own.
 */
public interface BaseRequest {
}
