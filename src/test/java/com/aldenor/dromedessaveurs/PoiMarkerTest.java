package com.aldenor.dromedessaveurs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The description a map marker's window shows: up to 180 characters, else cut at a word. */
public class PoiMarkerTest {

    private static String described(String text) {
        return new PoiMarker("Ferme", 0, text, "Crest", null, null).getmDescriptif();
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    @Test
    public void upTo180CharactersTheTextIsKeptAsItIs() {
        // 6 + 43×4 + 2 = 180 characters, the limit exactly, so nothing is cut.
        String text = "Vente\n" + repeat("abc ", 43) + "xy";
        assertEquals(180, text.length());
        assertEquals(text, described(text));
    }

    @Test
    public void longerTextIsCutAtAWordWithoutNewlinesAndDotted() {
        // Character 180 is inside a word: the cut goes back to the space before it.
        assertEquals("Vente" + repeat("mot ", 42) + "mot...", described("Vente\n" + repeat("mot ", 45) + "fin"));
        // Character 180 is a space: the first 180 characters are kept whole.
        String head = "Ferme\nbio" + repeat(" abcd", 34) + "x";
        assertEquals(180, head.length());
        assertEquals(head.replace("\n", "") + "...", described(head + " suite"));
    }
}
