/*
 * Background thread that prunes a connection pool: every intervalSeconds it closes expired
 * connections and those idle longer than idleSeconds, then ends once the pool is empty.
 * ensureStarted starts a new one only while the static instance is null.
 */
package cn.com.evteria.basetool.io;

import java.util.concurrent.TimeUnit;

import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

class IdleConnectionMonitor extends Thread {
    private static IdleConnectionMonitor instance = null;
    private final ThreadSafeClientConnManager connManager;
    private final int idleSeconds;
    private final int intervalSeconds;

    public IdleConnectionMonitor(ThreadSafeClientConnManager manager, int idleTimeoutSeconds,
            int pollIntervalSeconds) {
       this.connManager = manager;
       this.idleSeconds = idleTimeoutSeconds;
       this.intervalSeconds = pollIntervalSeconds;
    }

    public static synchronized void ensureStarted(ThreadSafeClientConnManager manager,
            int idleTimeoutSeconds, int pollIntervalSeconds) {
       if (instance != null)
           return;

       (instance = new IdleConnectionMonitor(manager,
          idleTimeoutSeconds, pollIntervalSeconds)).start();
    }

    @Override
    public void run() {
       try {
           while ( true) {
              synchronized (this) {
                 // wait(0) blocks until notified, so a zero interval stops the periodic sweep.
                 wait(intervalSeconds * 1000);
              }
              connManager.closeExpiredConnections();
              connManager.closeIdleConnections(
                 idleSeconds, TimeUnit.SECONDS);
			// Checked under the class lock that ensureStarted also holds, so clearing instance
			// cannot interleave with a new start, and the next call then starts a fresh thread.
			synchronized (IdleConnectionMonitor.class) {
               if (connManager.getConnectionsInPool() == 0) {
                  instance = null;
                  break;
               }
            }
          }
       } catch(InterruptedException ex) {
          instance = null;
       } 
    }
}
