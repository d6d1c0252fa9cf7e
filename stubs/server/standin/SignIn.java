/*
 * Stand-in for the sign-in service (not the real service, no users or passwords): under
 * https://accounts.standinportal.com/clientoauth/v2/<portal id>/ the auth page redirects straight
 * back with a code, the token endpoint exchanges a code or refresh token, and revoke drops a token.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import standin.State.Portal;
import standin.State.Token;

final class SignIn {
    private static final long CODE_LIFETIME_MILLIS = 120_000;
    private final State st;

    SignIn(State st) {
        this.st = st;
    }

    void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        // "", "clientoauth", "v2", portal id, then "mobile","auth" | "token" | "token","revoke"
        String tail = path.length > 4 ? String.join("/", java.util.Arrays.copyOfRange(path, 4, path.length)) : "";
        Map<String, String> q = Http.query(ex);
        Http.body(ex);
        synchronized (st) {
            Portal p = path.length > 3 && path[1].equals("clientoauth") ? st.portalById(path[3]) : null;
            if (p == null) {
                Http.send(ex, 404, "text/plain", "Unknown portal".getBytes(StandardCharsets.UTF_8));
            } else if (tail.equals("mobile/auth")) {
                auth(ex, p, q);
            } else if (tail.equals("token") && ex.getRequestMethod().equals("POST")) {
                token(ex, p, q);
            } else if (tail.equals("token/revoke")) {
                Token t = st.refreshTokens.get(q.getOrDefault("token", ""));
                if (t == null || !t.portalId.equals(p.id)) {
                    Http.sendJson(ex, 400, Http.obj("error", "invalid_token"));
                } else {
                    st.refreshTokens.remove(t.refresh);
                    st.accessTokens.values().removeIf(a -> t.refresh.equals(a.refresh));
                    Http.sendJson(ex, 200, Http.obj("status", "success"));
                }
            } else {
                Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The page a browser opens: no form, it sends the browser straight back to redirect_uri. */
    private void auth(HttpExchange ex, Portal p, Map<String, String> q) throws IOException {
        String redirect = q.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) {
            Http.send(ex, 400, "text/plain", "redirect_uri is missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String query;
        if (!p.enabled || !p.clientId.equals(q.get("client_id"))) {
            query = "error=invalid_client";
        } else if (!"code".equals(q.get("response_type"))) {
            query = "error=unauthorized_client";
        } else {
            Token c = new Token();
            c.portalId = p.id;
            c.clientId = p.clientId;
            c.redirectUri = redirect;
            c.value = st.newSecret();
            c.expiresAt = st.now() + CODE_LIFETIME_MILLIS;
            st.codes.put(c.value, c);
            query = "code=" + c.value;
        }
        String location = redirect + (redirect.contains("?") ? "&" : "?") + query;
        ex.getResponseHeaders().set("Location", location);
        Http.send(ex, 302, "text/html", ("<a href=\"" + location + "\">Continue</a>").getBytes(StandardCharsets.UTF_8));
    }

    /** Parameters arrive in the query string; expires_in is in milliseconds. */
    private void token(HttpExchange ex, Portal p, Map<String, String> q) throws IOException {
        if (!p.clientId.equals(q.get("client_id")) || !p.clientSecret.equals(q.get("client_secret"))) {
            Http.sendJson(ex, 400, Http.obj("error", "invalid_client"));
            return;
        }
        String grant = q.getOrDefault("grant_type", "");
        if (grant.equals("authorization_code")) {
            Token c = st.codes.remove(q.getOrDefault("code", ""));
            if (c == null || c.expiresAt <= st.now() || !c.portalId.equals(p.id)) {
                Http.sendJson(ex, 400, Http.obj("error", "invalid_code"));
            } else if (!c.redirectUri.equals(q.get("redirect_uri"))) {
                Http.sendJson(ex, 400, Http.obj("error", "invalid_redirect_uri"));
            } else {
                Token t = st.issueTokens(p);
                Http.sendJson(ex, 200, Http.obj("access_token", t.value, "refresh_token", t.refresh,
                        "expires_in", st.tokenLifetimeMillis, "token_type", "Bearer"));
            }
        } else if (grant.equals("refresh_token")) {
            Token r = st.refreshTokens.get(q.getOrDefault("refresh_token", ""));
            if (r == null || !r.portalId.equals(p.id)) {
                Http.sendJson(ex, 400, Http.obj("error", "invalid_code"));
            } else {
                Token t = st.issueAccess(r);
                Http.sendJson(ex, 200, Http.obj("access_token", t.value, "expires_in", st.tokenLifetimeMillis,
                        "token_type", "Bearer"));
            }
        } else {
            Http.sendJson(ex, 400, Http.obj("error", "invalid_grant"));
        }
    }
}
