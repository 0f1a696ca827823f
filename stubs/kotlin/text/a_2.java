package kotlin.text;

/** Stand-in for a helper of the Kotlin text library that is not published: trims through StringsKt. */
public final class a_2 {
    public static CharSequence d1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
