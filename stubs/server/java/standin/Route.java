package standin;

/** Answers the requests of one part of a stand-in server. Returns null for a request it does not serve. */
public interface Route {
    Reply handle(Request request) throws Exception;
}
