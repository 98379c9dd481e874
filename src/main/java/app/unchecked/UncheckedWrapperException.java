/*
 * Wraps any throwable, even null, in an unchecked exception whose message is taken from the cause.
 */
package app.unchecked;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class UncheckedWrapperException extends RuntimeException {
    public UncheckedWrapperException(@NullableDecl Throwable cause) {
        super(cause);
    }
}
