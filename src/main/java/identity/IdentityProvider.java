/*
 * Declares two methods returning Play services Tasks; fetch takes a force flag.
 */
package identity;

import com.google.android.gms.tasks.Task;

public interface IdentityProvider {
   Task fetch(boolean force);

   Task getId();
}
