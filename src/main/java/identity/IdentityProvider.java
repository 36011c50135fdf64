package identity;

import app.task.lom_2;

/**
 * fetch takes a force flag; getId takes none.
 */
public interface IdentityProvider {
   lom_2 fetch(boolean force);

   lom_2 getId();
}
