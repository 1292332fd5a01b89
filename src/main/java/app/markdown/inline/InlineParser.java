package app.markdown.inline;

import Pe.m_2;

import Z.q_2;

/**
 * Every parser here reads from inlineParserState.e and returns a q_2 or null.
 */
public interface InlineParser {

    /**
     * Parses an inline element at the current position, or returns null if none matches.
     */
    q_2 parse(m_2 inlineParserState);
}
