package app.markdown.inline;

import Pe.m_2;

import Qe.h_2;

import Se.y_2;

import Z.q_2;

import java.util.regex.Pattern;

/**
 * Checks if the parser encounters {@code \+Punctuation Character} or {@code \+newline}.
 * Any ASCII punctuation character may be backslash-escaped.
 * A backslash at the end of the line is a linebreak.
 * <p>
 * If the next char doesn't satisfy {@code \+Punctuation Character}, just output the {@code \}.
 */
public final class BackslashParser implements InlineParser {

    /**
     * "\\[\\\\\\]" stands for the characters [ \ ]; '-' is last so it is literal, not a range.
     */
    public static final Pattern PUNCTUATION = Pattern.compile("^[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]");

    @Override
    public final q_2 parse(m_2 inlineParserState) {
        h_2 scanner = inlineParserState.e;
        scanner.g();

        char next = scanner.j();
        // A backslash right before a newline yields Se.h_2, and the newline is consumed with it.
        if (next == '\n') {
            scanner.g();
            return new q_2(7,
                    new Se.h_2(), scanner.k());
        }

        // Only one character is tested: after \ a '*' yields text "*", while a letter falls
        // through to a literal backslash.
        if (PUNCTUATION.matcher(String.valueOf(next)).matches()) {
            scanner.g();
            return new q_2(7,
                    new y_2(String.valueOf(next)), scanner.k());
        }

        return new q_2(7,
                new y_2("\\"), scanner.k());
    }
}
