package rtsp;

/**
 * Stand-in for the RTSP client's message listener, merged with the pair type its responses come
 * in (first, second). The listener's second is its client; each handled response is kept in
 * lastResponse.
 */
public class ResponseHandler {
    public Object first;
    public Object second;
    public Object lastResponse;

    public ResponseHandler() {
    }

    public ResponseHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public void onDescribeResponse(ResponseHandler response) {
        lastResponse = response;
    }

    public void onOptionsResponse(ParsedResponse response) {
        lastResponse = response;
    }

    public void onEmptyResponse() {
        lastResponse = null;
    }

    public void onPlayResponse(ResponseHandler response) {
        lastResponse = response;
    }

    public void onSetupResponse(ParsedResponse response) {
        lastResponse = response;
    }
}
