/*
 * Each Factory.create wraps a JSONObject in a dynamic proxy whose handler answers cast,
 * getProperty, setProperty and getters from that same JSON, so a cast view shares its object with
 * the original.
 */
package com.facebook.model;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK 3.x (a sign-in service this project cannot reach): a
 * Graph API object over its JSON; an interface extending it reads a property through each getter
 * (getPostId reads post_id).
 */
public interface GraphObject {
	<T extends GraphObject> T cast(Class<T> graphObjectClass);

	Object getProperty(String propertyName);

	void setProperty(String propertyName, Object propertyValue);

	final class Factory {
		private Factory() {
		}

		public static GraphObject create() {
			return create(new JSONObject());
		}

		public static GraphObject create(JSONObject json) {
			return create(json, GraphObject.class);
		}

		public static <T extends GraphObject> T create(final JSONObject json, Class<T> graphObjectClass) {
			InvocationHandler handler = new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					String name = method.getName();
					if (name.equals("cast")) {
						return create(json, (Class<? extends GraphObject>) args[0]);
					} else if (name.equals("getProperty")) {
						return json.opt((String) args[0]);
					} else if (name.equals("setProperty")) {
						try {
							json.putOpt((String) args[0], args[1]);
						} catch (JSONException e) {
							throw new IllegalArgumentException(e);
						}
						return null;
					} else if (name.equals("equals")) {
						return proxy == args[0];
					} else if (name.equals("hashCode")) {
						return System.identityHashCode(proxy);
					} else if (name.equals("toString")) {
						return json.toString();
					} else if (name.startsWith("get") && name.length() > 3) {
						return json.opt(name.substring(3).replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase());
					}
					throw new UnsupportedOperationException(name);
				}
			};
			return graphObjectClass.cast(Proxy.newProxyInstance(graphObjectClass.getClassLoader(),
					new Class<?>[] {graphObjectClass}, handler));
		}
	}
}
