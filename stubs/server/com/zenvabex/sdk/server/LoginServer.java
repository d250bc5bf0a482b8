package com.zenvabex.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's login server, on loopback at a free port: POST {base}login, register and
 * binding with a JSON body. An account is {puid, binding, registerAcc}; a key is type + srcuid.
 */
public class LoginServer {
	private final HttpServer server;
	private final Map<String, String> puidOfKey = new HashMap<>();
	private final Map<String, String> pwdOfKey = new HashMap<>();
	private final Map<String, JSONObject> accounts = new HashMap<>();
	private int requests;

	public LoginServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/sdk/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/sdk/";
	}

	public synchronized int requests() {
		return requests;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().substring("/sdk/".length());
		String answer;
		try (InputStream in = exchange.getRequestBody()) {
			answer = answer(action, new JSONObject(new String(in.readAllBytes(), "UTF-8"))).toString();
		} catch (JSONException e) {
			answer = "{\"error\":\"bad request\"}";
		}
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	synchronized JSONObject answer(String action, JSONObject request) throws JSONException {
		requests++;
		String type = request.getString("type");
		String srcuid = request.getString("srcuid");
		String key = type + ":" + srcuid;
		String pwd = request.optString("pwd");
		boolean member = type.equals("phone") || type.equals("email");
		String puid = puidOfKey.get(key);
		switch (action) {
		case "login":
			if (puid != null) {
				if (member && !pwd.equals(pwdOfKey.get(key)))
					return error("密碼錯誤");
				return accounts.get(puid);
			}
			if (member)
				return error("帳號不存在");
			return newAccount(key, pwd, false, "");
		case "register":
			if (!member)
				return error("只能以手機或E-mail註冊");
			if (puid != null)
				return error("帳號已存在");
			return newAccount(key, pwd, true, srcuid);
		case "binding":
			JSONObject account = accounts.get(request.optString("puid"));
			if (account == null)
				return error("帳號不存在");
			if (puid != null)
				return error("帳號已存在");
			puidOfKey.put(key, account.getString("puid"));
			pwdOfKey.put(key, pwd);
			return account.put("binding", true).put("registerAcc", srcuid);
		}
		return error("unknown action " + action);
	}

	private JSONObject newAccount(String key, String pwd, boolean binding, String registerAcc)
			throws JSONException {
		String puid = "P" + (accounts.size() + 1000);
		puidOfKey.put(key, puid);
		pwdOfKey.put(key, pwd);
		JSONObject account = new JSONObject().put("puid", puid).put("binding", binding)
				.put("registerAcc", registerAcc);
		accounts.put(puid, account);
		return account;
	}

	private static JSONObject error(String message) throws JSONException {
		return new JSONObject().put("error", message);
	}
}
