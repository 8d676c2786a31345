/*
 * Defers a call to ImManager.saveSession. The id, name and picture are fixed when the task is
 * built, and running it passes them through unchanged.
 */
package chat.login;

class SessionSaveTask implements Runnable {

    final ImManager manager;

    final String userId;
    final String userName;
    final String headPic;

    SessionSaveTask(ImManager manager, String userId, String userName, String headPic) {
        this.manager = manager;
        this.userId = userId;
        this.userName = userName;
        this.headPic = headPic;
    }

    @Override
    public void run() {
        manager.saveSession(userId, userName, headPic);
    }

}
