// Stand-in for the ads SDK's listener map: plain.
package app.collection;

public class ListenerMap {}
