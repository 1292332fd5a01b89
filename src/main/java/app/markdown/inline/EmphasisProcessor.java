/*
 * Turns a matched opener and closer run of the delimiter, which b() and d() both return, into a
 * new node spliced into the tree. a() returns how many delimiter characters it used (0, 1 or 2).
 * It moves every node between the runs into the new node and gives it tokens gathered from the
 * opener, the moved nodes and the closer, in that order.
 */
package app.markdown.inline;

import Pe.e_2;

import R0.g_2;

import Se.r_2;
import Se.s_2;
import Se.x_2;
import Se.y_2;

import Ve.a_2;

import java.util.Collections;
import java.util.List;

public final class EmphasisProcessor implements a_2 {

    public final char delimiter;

    public EmphasisProcessor(char delim) {
        this.delimiter = delim;
    }

    @Override
    public final char b() {
        return delimiter;
    }

    @Override
    public final char d() {
        return delimiter;
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final int a(e_2 opener, e_2 closer) {
        // Rejects the pair when either flag is set and the two c values sum to a multiple of
        // three, unless the closer's c is itself a multiple of three: 1 and 2 give 0, while 3 and
        // 3 pass.
        if ((opener.e || closer.d) &&
                closer.c % 3 != 0 && (opener.c + closer.c) % 3 == 0) {
            return 0;
        }

        int delim = 1;
        r_2 emph;
        // Runs holding 3 and 2 entries give width 2 with x_2; an opener or closer holding one
        // entry gives width 1.
        if (opener.a.size() >= 2 && closer.a.size() >= 2) {
            String.valueOf(delimiter);
            emph = new x_2();
            delim = 2;
        } else {
            String.valueOf(delimiter);
            emph = new Se.f_2();
        }

        g_2 chars = new g_2();
        chars.d(opener.b(delim));

        r_2 openNode = (y_2) opener.a.get(opener.a.size() - 1);
        y_2 closeNode = (y_2) closer.a.get(0);

        // Move the nodes between the delimiters into the emphasis node
        s_2 it = new s_2(openNode.e, closeNode);
        while (it.hasNext()) {
            r_2 node = (r_2) it.next();
            emph.a(node);
            chars.c(node.b());
        }

        chars.d(closer.a(delim));
        List tokens = chars.a;
        emph.d(tokens == null ? Collections.EMPTY_LIST : tokens);

        // Insert the emphasis node right after the opening text
        emph.f();
        // Linking waits until after the loop, because the iterator starts at openNode.e and would
        // otherwise begin at the new node itself.
        r_2 next = openNode.e;
        emph.e = next;
        if (next != null) {
            next.d = emph;
        }
        emph.d = openNode;
        openNode.e = emph;
        r_2 parent = emph.a = openNode.a;
        if (emph.e == null) {
            parent.c = emph;
        }
        return delim;
    }
}
