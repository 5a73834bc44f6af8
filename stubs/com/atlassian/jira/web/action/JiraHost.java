// Stand-in for the JIRA host: runs PrettyRefAction per request, writes its getters.
package com.atlassian.jira.web.action;

import com.atlassian.prettyurl.PrettyRefAction;

import java.io.*;

import javax.servlet.http.*;

import org.eclipse.jetty.server.*;
import org.eclipse.jetty.server.handler.AbstractHandler;

public class JiraHost extends AbstractHandler {

    @Override
    public void handle(String target, Request baseRequest, HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        PrettyRefAction action = new PrettyRefAction();
        action.request = request;
        // Only this exact suffix picks doCommandMethod, whereas JIRA's webwork dispatch maps any
        // !name in the URL to doName.
        if (target.endsWith("!commandMethod.jspa")) {
            action.doCommandMethod();
        } else {
            try {
                action.execute();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        PrintWriter out = response.getWriter();
        out.println("fromURI: " + action.getFromURI());
        out.println("toURI: " + action.getToURI());
        out.println("actionURI: " + action.getActionURI());
        out.println("actionMethod: " + action.getActionMethod());
        out.println("actionContentType: " + action.getActionContentType());
        action.getActionParams().forEach((name, values) ->
                out.println(name + " = " + String.join(", ", values)));
        baseRequest.setHandled(true);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(8080);
        server.setHandler(new JiraHost());
        server.start();
    }
}
