package app.task;

public interface Continuation {
    /**
     * Given the finished task whatever its outcome; continueWith takes the return value as the
     * result, continueWithTask a Task whose outcome it follows.
     */
    Object then(Task task) throws Exception;
}
