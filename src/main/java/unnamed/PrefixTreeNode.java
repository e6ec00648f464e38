/*
 * Trie-like node that files words by successive prefixes, keeping each key both in an exact-case
 * map and in an English-lowercased map that share the same child nodes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public final class PrefixTreeNode {
    public final HashMap<String, PrefixTreeNode> children = new HashMap<>();
    public final HashMap<String, PrefixTreeNode> lowerCaseChildren = new HashMap<>();
    public final int prefixLength;

    public PrefixTreeNode(int prefixLength) {
        this.prefixLength = prefixLength;
    }

    public final void addWord(String word) {
        int length = word.length();
        HashMap<String, PrefixTreeNode> lowerCaseMap = this.lowerCaseChildren;
        HashMap<String, PrefixTreeNode> childMap = this.children;
        int prefixLength = this.prefixLength;
        // A word whose length equals prefixLength ends here as a key mapped to null, and shorter
        // words are dropped. For example, a root of 2 given "Hello" creates child "He" with
        // prefixLength 5, which stores "Hello"; a later "Hex" reaches that child and is discarded.
        if (length == prefixLength) {
            childMap.put(word, null);
            String lowerCase = word.toLowerCase(Locale.ENGLISH);
            lowerCaseMap.put(lowerCase, null);
        } else if (length > prefixLength) {
            String prefix = word.substring(0, prefixLength);
            PrefixTreeNode child = childMap.get(prefix);
            if (child == null) {
                child = new PrefixTreeNode(length);
                childMap.put(prefix, child);
                String lowerCasePrefix = prefix.toLowerCase(Locale.ENGLISH);
                lowerCaseMap.put(lowerCasePrefix, child);
            }
            child.addWord(word);
        }
    }
}
