package connect.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

/**
 * Picks ResolvableApiException when the status has a resolution, otherwise a plain ApiException.
 */
public abstract class StatusResultFactory {
	public static ApiException fromStatus(Status status) {
		ApiException result;
		if (status.hasResolution()) {
			result = new ResolvableApiException(status);
		} else {
			result = new ApiException(status);
		}
		return result;
	}
}
