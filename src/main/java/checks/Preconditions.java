/*
 * Static guard helpers that return their argument unchanged when it passes, so a check can wrap a
 * value inline; a negative int throws IllegalArgumentException and a null reference throws
 * NullPointerException.
 */
package checks;

public final class Preconditions {

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }

        return value;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }

        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null errorMessage into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }

        return reference;
    }
}
