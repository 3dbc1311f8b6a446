package telnetro.com.pronto;

/**
 * Interface for a Error object to be returned by the Pronto Api.
 */
public interface ErrorResult {
    /**
     * Get the error.
     *
     * @return the error
     */
    ProntoErrorResult.InnerError getError();
}
