// Stand-in for the share SDK's result callback type: plain, no members.
package c.b;

public interface m<T> {
}
