/*
 * Replacement for the RDC database server, which is not available: an HTTP server on 127.0.0.1 and
 * a free port. GET /test answers "Connection successful."; POST /rdc?method=query|command runs the
 * named command of rdc.properties with the JSON request's parameters against an in-memory H2
 * database and answers {"columns": [...], "rows": [[...]]} (a command answers its update count);
 * a failing command answers 500 with the error. Other paths serve the texts given to serve().
 */
package com.lormetix.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.h2.jdbcx.JdbcDataSource;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each instance loads rdc.properties and opens an in-memory H2 database named from a static
 * counter, so two instances in one JVM do not share tables; DB_CLOSE_DELAY=-1 keeps that database
 * alive between connections. The schema.1, schema.2 and later statements run in order and stop at
 * the first missing number. Binding to port 0 lets the system choose the port, which port() then
 * reports.
 */
public class RdcServer {
	private static int count;
	private final HttpServer http;
	private final JdbcDataSource db = new JdbcDataSource();
	private final Properties config = new Properties();
	private final Map<String, String> files = new ConcurrentHashMap<String, String>();

	public RdcServer() throws IOException, SQLException {
		try (InputStream in = RdcServer.class.getResourceAsStream("/rdc.properties")) {
			config.load(in);
		}
		db.setURL("jdbc:h2:mem:rdc" + (++count) + ";DB_CLOSE_DELAY=-1");
		try (Connection c = connection(); Statement st = c.createStatement()) {
			for (int i = 1; config.containsKey("schema." + i); i++)
				st.execute(config.getProperty("schema." + i));
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public Connection connection() throws SQLException {
		return db.getConnection();
	}

	/** Serves text at a path, as a file. */
	public void serve(String path, String text) {
		files.put(path, text);
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String answer;
		if (path.equals("/test")) {
			answer = "Connection successful.";
		} else if (path.equals("/rdc")) {
			try {
				answer = run(new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)),
						"method=query".equals(ex.getRequestURI().getQuery()));
			} catch (Exception e) {
				status = 500;
				answer = e.toString();
			}
		} else if (files.containsKey(path)) {
			answer = files.get(path);
		} else {
			status = 404;
			answer = "Not found: " + path;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private String run(JSONObject request, boolean query) throws Exception {
		String sql = config.getProperty("sql." + request.getString("name"));
		if (sql == null)
			throw new IllegalArgumentException("Unknown command: " + request.getString("name"));
		JSONArray params = request.getJSONArray("parameters");
		JSONObject result = new JSONObject();
		try (Connection c = connection(); PreparedStatement st = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length(); i++)
				st.setObject(i + 1, params.isNull(i) ? null : params.get(i));
			if (!query) {
				result.put("columns", new JSONArray().put("AffectedRows"));
				result.put("rows", new JSONArray().put(new JSONArray().put(st.executeUpdate())));
				return result.toString();
			}
			int limit = request.optInt("limit");
			if (limit > 0)
				st.setMaxRows(limit);
			try (ResultSet rs = st.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				JSONArray columns = new JSONArray();
				for (int i = 1; i <= md.getColumnCount(); i++)
					columns.put(md.getColumnLabel(i).toLowerCase());
				JSONArray rows = new JSONArray();
				while (rs.next()) {
					JSONArray row = new JSONArray();
					for (int i = 1; i <= md.getColumnCount(); i++)
						row.put(rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
					rows.put(row);
				}
				result.put("columns", columns);
				result.put("rows", rows);
			}
		}
		return result.toString();
	}
}
