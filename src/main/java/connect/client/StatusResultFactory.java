package connect.client;

import com.google.android.gms.common.api.Status;

import results.DrawStatus;
import results.StatusResult;

/**
 * Picks DrawStatus when the status's kfy() flag is set, otherwise a plain StatusResult.
 */
public abstract class StatusResultFactory {
	public static StatusResult fromStatus(Status status) {
		StatusResult result;
		if (status.kfy()) {
			result = new DrawStatus(status);
		} else {
			result = new StatusResult(status);
		}
		return result;
	}
}
