/*
 * Starts an in-memory Jetty server with JiraHost as handler and sends raw requests through a
 * LocalConnector, so no network port is opened, to check that PrettyRefAction reports each
 * request's details on both the execute and the commandMethod paths.
 */
package com.atlassian.prettyurl;

import static org.junit.Assert.assertTrue;

import com.atlassian.jira.web.action.JiraHost;

import org.eclipse.jetty.server.*;
import org.junit.Test;

public class PrettyRefActionTest {

    @Test
    public void bothEntriesGatherTheRequest() throws Exception {
        Server server = new Server();
        LocalConnector connector = new LocalConnector(server);
        server.addConnector(connector);
        server.setHandler(new JiraHost());
        server.start();
        // Both values of the repeated a appear as "1, 2"; fromURI and toURI must be empty strings,
        // since a null getter result would print "null".
        assertTrue(connector.getResponse("GET /secure/PrettyRefAction.jspa?a=1&a=2 HTTP/1.0\n\n").endsWith(
                "fromURI: \ntoURI: \nactionURI: /secure/PrettyRefAction.jspa\nactionMethod: GET\n"
                + "actionContentType: \na = 1, 2\n"));
        // The !commandMethod suffix makes JiraHost call doCommandMethod instead of execute.
        assertTrue(connector.getResponse("POST /secure/PrettyRefAction!commandMethod.jspa HTTP/1.0\n"
                + "Content-Type: text/plain\n\n").contains("actionMethod: POST\nactionContentType: text/plain\n"));
    }
}
