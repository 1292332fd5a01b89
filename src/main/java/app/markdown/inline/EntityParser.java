/*
 * Recognizes one character reference at the scanner position: hex after "#x" or "#X", decimal
 * after "#", or a letter followed by letters and digits, each closed by ';'. A match becomes a q_2
 * of kind 7 holding a y_2 with the text from start to the current position passed through
 * Re.c_2.a. Any other input returns null.
 */
package app.markdown.inline;

import Pe.m_2;

import Q.z0_2;

import Qe.h_2;

import R0.g_2;

import Se.y_2;

import Z.q_2;

/**
 * Allowed HTML entities, ending with a {@code ;} symbol:
 * <p>
 * Numeric, Hexadecimal and Textual
 */
public final class EntityParser implements InlineParser {

    public static final Re.a_2 HEX_SET;
    public static final Re.a_2 DECIMAL_SET;
    public static final Re.a_2 ALPHA_SET;
    public static final Re.a_2 ALNUM_SET;

    static {
        // Each set begins with Re.a_2.a(), has ranges added with d(), and is wrapped in a new
        // Re.a_2. ALNUM_SET starts from ALPHA_SET.c() and adds the digits.
        Re.a_2 hexAndDigits = Re.a_2.a();
        hexAndDigits.d('0', '9');
        hexAndDigits.d('A', 'F');
        hexAndDigits.d('a', 'f');
        HEX_SET = new Re.a_2(hexAndDigits);

        Re.a_2 decimal = Re.a_2.a();
        decimal.d('0', '9');
        DECIMAL_SET = new Re.a_2(decimal);

        Re.a_2 alpha = Re.a_2.a();
        alpha.d('A', 'Z');
        alpha.d('a', 'z');
        ALPHA_SET = new Re.a_2(alpha);

        Re.a_2 alnum = ALPHA_SET.c();
        alnum.d('0', '9');
        ALNUM_SET = new Re.a_2(alnum);
    }

    @Override
    public final q_2 parse(m_2 inlineParserState) {
        h_2 scanner = inlineParserState.e;
        z0_2 start = scanner.k();

        // Steps past the character at start before reading c, so the '#' test and the letter test
        // apply to the following character.
        scanner.g();
        char c = scanner.j();

        if (c == '#') {
            // Skip the base character '#'
            scanner.g();

            if (scanner.h('x') || scanner.h('X')) {
                int matched = scanner.e(HEX_SET);
                // Hex allows 1 to 6 digits plus ';': "&#x1F600;" has 5 and passes, "&#x;" has none
                // and fails.
                if (1 <= matched && matched <= 6
                        && scanner.h(';')) {
                    return createToken(start, scanner);
                }
            } else {
                int matched = scanner.e(DECIMAL_SET);
                // Decimal allows 1 to 7 digits plus ';': "&#12345678;" has 8 and is rejected.
                if (1 <= matched && matched <= 7
                        && scanner.h(';')) {
                    return createToken(start, scanner);
                }
            }
        } else if (ALPHA_SET.a.get(c)) {
            scanner.e(ALNUM_SET);
            if (scanner.h(';')) {
                return createToken(start, scanner);
            }
        }

        return null;
    }

    /**
     * Both k() calls come after matching is finished, so the token text and the returned end
     * position refer to the same place.
     */
    public static q_2 createToken(z0_2 start, h_2 scanner) {
        g_2 literal = scanner.c(start, scanner.k());
        String unescaped = Re.c_2.a(literal.n());
        return new q_2(7,
                new y_2(unescaped), scanner.k());
    }
}
