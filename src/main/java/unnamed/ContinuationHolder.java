/*
 * Resumes the held continuation, either normally with EmptyResult.VALUE or with a wrapped failure;
 * passing a null throwable also resumes normally.
 */
package unnamed;

public interface ContinuationHolder extends Defaults4 {
    Resumable getContinuation();

    Throwable getThrowable();

    default void resume() {
        Resumable continuation = getContinuation();
        Defaults4.DEFAULT.getClass();
        continuation.resumeWith(EmptyResult.VALUE);
    }

    default void resume(Throwable th) {
        getContinuation().resumeWith(th != null ? StringHelper.wrapFailure(th) : EmptyResult.VALUE);
    }
}
