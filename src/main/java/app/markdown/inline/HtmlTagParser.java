package app.markdown.inline;

import Pe.m_2;

import Q.z0_2;

import Qe.h_2;

import Se.k_2;

import Z.q_2;

/**
 * Parses inline HTML: opening tags with optional attributes, closing tags,
 * processing instructions, comments, CDATA sections and declarations.
 */
public final class HtmlTagParser implements InlineParser {

    public static final Re.a_2 ALPHA;
    public static final Re.a_2 TAG_NAME_START;
    public static final Re.a_2 TAG_NAME_CHARS;
    public static final Re.a_2 ATTR_NAME_START;
    public static final Re.a_2 ATTR_NAME_CHARS;
    public static final Re.a_2 UNQUOTED_VALUE_STOP;

    static {
        Re.a_2 bitset = Re.a_2.a();
        bitset.d('A', 'Z');
        bitset.d('a', 'z');
        ALPHA = new Re.a_2(bitset);
        TAG_NAME_START = ALPHA;

        bitset = TAG_NAME_START.c();
        bitset.d('0', '9');
        bitset.b('-');
        TAG_NAME_CHARS = new Re.a_2(bitset);

        bitset = TAG_NAME_START.c();
        bitset.b('_');
        bitset.b(':');
        ATTR_NAME_START = new Re.a_2(bitset);

        bitset = ATTR_NAME_START.c();
        bitset.d('0', '9');
        bitset.b('.');
        bitset.b('-');
        ATTR_NAME_CHARS = new Re.a_2(bitset);

        // Characters that end an unquoted attribute value
        bitset = Re.a_2.a();
        bitset.b(' ');
        bitset.b('\t');
        bitset.b('\n');
        bitset.b('\u000B');
        bitset.b('\f');
        bitset.b('\r');
        bitset.b('"');
        bitset.b('\'');
        bitset.b('=');
        bitset.b('<');
        bitset.b('>');
        bitset.b('`');
        UNQUOTED_VALUE_STOP = new Re.a_2(bitset);
    }

    public static q_2 createToken(z0_2 start,
                                  h_2 scanner) {
        k_2 html = new k_2();
        html.g = scanner.c(start, scanner.k()).n();
        return new q_2(7,
                html, scanner.k());
    }

    @Override
    public final q_2 parse(m_2 inlineParserState) {
        h_2 scanner = inlineParserState.e;
        z0_2 start = scanner.k();

        scanner.g();
        char next = scanner.j();

        if (TAG_NAME_START.a.get(next)) {
            scanner.g();
            scanner.e(TAG_NAME_CHARS);

            // Attributes must be preceded by whitespace
            boolean whitespace = scanner.m() >= 1;
            while (whitespace && scanner.e(ATTR_NAME_START) >= 1) {
                scanner.e(ATTR_NAME_CHARS);
                whitespace = scanner.m() >= 1;
                if (scanner.h('=')) {
                    scanner.m();

                    char next3 = scanner.j();

                    if (next3 == '\'') {
                        scanner.g();
                        if (scanner.b('\'') < 0) {
                            return null;
                        }
                        scanner.g();
                    } else if (next3 == '"') {
                        scanner.g();
                        if (scanner.b('"') < 0) {
                            return null;
                        }
                        scanner.g();
                    } else {
                        int valueLength = 0;
                        while (true) {
                            char next4 = scanner.j();
                            if (next4 == '\u0000') {
                                valueLength = -1;
                                break;
                            }
                            if (UNQUOTED_VALUE_STOP.a.get(next4)) {
                                break;
                            }
                            valueLength++;
                            scanner.g();
                        }
                        if (valueLength <= 0) {
                            return null;
                        }
                    }

                    whitespace = scanner.m() >= 1;
                }
            }

            scanner.h('/');

            if (scanner.h('>')) {
                return createToken(start, scanner);
            }
        }
        // Closing tag, e.g. `</div>`
        else if (next == '/') {
            scanner.g();
            if (scanner.e(TAG_NAME_START) >= 1) {
                scanner.e(TAG_NAME_CHARS);

                scanner.m();
                if (scanner.h('>')) {
                    return createToken(start, scanner);
                }
            }
        } else if (next == '?') {
            scanner.g();
            while (true) {
                int length = scanner.b('?');
                if (length < 0) {
                    break;
                }
                scanner.g();
                if (scanner.h('>')) {
                    return createToken(start, scanner);
                }
            }
        } else if (next == '!') {
            scanner.g();

            // Probably a comment block
            char next2 = scanner.j();
            if (next2 == '-') {
                scanner.g();
                if (scanner.h('-') && !scanner.h('>') && !scanner.i("->")) {
                    while (true) {
                        int length = scanner.b('-');
                        if (length < 0) {
                            break;
                        }
                        if (scanner.i("--")) {
                            if (scanner.h('>')) {
                                return createToken(start, scanner);
                            }
                            break;
                        }
                        scanner.g();
                    }
                }
            }
            // Might be HTML CDATA
            else if (next2 == '[') {
                scanner.g();

                boolean isCData = true;
                if (scanner.i("CDATA[")) {
                    while (true) {
                        int length = scanner.b(']');
                        if (length < 0) {
                            isCData = false;
                            break;
                        }
                        if (scanner.i("]]>")) {
                            break;
                        }
                        scanner.g();
                    }
                } else {
                    isCData = false;
                }
                if (isCData) {
                    return createToken(start, scanner);
                }
            }
            // Declaration such as `<!DOCTYPE html>`
            else if (ALPHA.a.get(next2)) {
                scanner.e(ALPHA);

                boolean isDoctype = true;
                if (scanner.m() > 0) {
                    int length = scanner.b('>');
                    if (length < 0) {
                        isDoctype = false;
                    } else {
                        scanner.g();
                    }
                } else {
                    isDoctype = false;
                }
                if (isDoctype) {
                    return createToken(start, scanner);
                }
            }
        }

        return null;
    }
}
