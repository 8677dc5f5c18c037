package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): a
 * Graph API request, answered from the session without a network. The me request answers with
 * the user the login reported; a status update needs an open session holding publish_actions
 * and answers with the new post's id.
 */
public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private static int postCount;

	private final Session session;
	private final String message;
	private final Callback callback;

	private Request(Session session, String message, Callback callback) {
		this.session = session;
		this.message = message;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, null, new Callback() {
			@Override
			public void onCompleted(Response response) {
				GraphObject user = response.getGraphObject();
				callback.onCompleted(user == null ? null : user.cast(GraphUser.class), response);
			}
		});
	}

	public static Request newStatusUpdateRequest(Session session, String message, Callback callback) {
		return new Request(session, message, callback);
	}

	public static void executeBatchAsync(Request... requests) {
		for (Request request : requests) {
			request.executeAsync();
		}
	}

	/** Answers on the main thread, after the caller's current message. */
	public final void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCompleted(execute());
			}
		});
	}

	private Response execute() {
		if (session == null || !session.isOpened()) {
			return new Response(null, new FacebookRequestError(400, "OAuthException", "An active access token must be used."));
		}
		try {
			JSONObject answer = new JSONObject();
			if (message == null) {
				Bundle user = session.getUser();
				answer.put("id", user.getString("id")).put("name", user.getString("name")).putOpt("email", user.getString("email"));
			} else if (session.getPermissions().contains("publish_actions")) {
				answer.put("id", session.getUser().getString("id") + "_" + (++postCount));
			} else {
				return new Response(null, new FacebookRequestError(403, "OAuthException", "The user hasn't authorized the application to perform this action."));
			}
			return new Response(GraphObject.Factory.create(answer), null);
		} catch (JSONException e) {
			return new Response(null, new FacebookRequestError(500, "JSONException", e.getMessage()));
		}
	}
}
