package app.game;

public class Text {

    public String text;
    public String fileName;

    // obtain set of character
    public char[] getTextChars() {
        // text must be non-null here and in getTextLength.
        return text.toCharArray();
    }

    // get text length
    public int getTextLength() {
        return text.length();
    }
}
