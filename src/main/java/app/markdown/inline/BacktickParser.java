package app.markdown.inline;

import Pe.m_2;

import Q.z0_2;

import Qe.h_2;

import R0.g_2;

import Se.y_2;

import Z.q_2;

/**
 * Parses backtick code spans; an opening run without a matching closing run becomes plain text.
 */
public final class BacktickParser implements InlineParser {

    @Override
    public final q_2 parse(m_2 inlineParserState) {
        h_2 scanner = inlineParserState.e;
        z0_2 start = scanner.k();

        // The closing run must have exactly this many backticks.
        int ticks = scanner.f('`');
        z0_2 afterStartTicks = scanner.k();

        // A run of a different length is skipped and the search goes on, e.g. ``a`b`` closes at
        // the second double run.
        while (scanner.b('`') > 0) {
            z0_2 beforeEndTicks = scanner.k();
            if (scanner.f('`') == ticks) {
                Se.d_2 codeLiteral = new Se.d_2();

                g_2 content = scanner.c(afterStartTicks, beforeEndTicks);
                // Newlines become spaces before the strip check, so a line break next to a
                // backtick counts as a space.
                String s = content.n().replace('\n', ' ');
                // Strip one surrounding space unless the content is only spaces
                if (s.length() >= 3 && s.charAt(0) == ' ' &&
                        s.charAt(s.length() - 1) == ' ' && !blank(s)) {
                    s = s.substring(1, s.length() - 1);
                }
                codeLiteral.g = s;

                return new q_2(7,
                        codeLiteral, scanner.k());
            }
        }

        // No more backticks. Not the same length. Match not found. Return ticks as plain text.
        g_2 cell = scanner.c(start, afterStartTicks);
        // Only the opening ticks become text and parsing resumes right after them, so later
        // backticks can still open a span.
        return new q_2(7,
                new y_2(cell.n()), afterStartTicks);
    }

    /**
     * True for an empty string; only ' ' counts, not tabs.
     */
    private static boolean blank(String s) {
        for (int i = 0, length = s.length(); i < length; i++) {
            char c = s.charAt(i);
            if (c != ' ') {
                return false;
            }
        }
        return true;
    }
}
