// Stand-in for the ads SDK's request info: plain, no ad server.
package app.ads.shared;

public class RequestInfo {}
