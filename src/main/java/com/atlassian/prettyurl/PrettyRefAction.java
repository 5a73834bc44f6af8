/*
 * Captures request details for a JIRA web action view. Both the default execution and the command
 * method snapshot the same values into fields and then return SUCCESS: the pretty-URL from/to
 * attributes, the request URI, the HTTP method, the content type and a copy of the parameter map.
 * The getters return these values only after one of those entry points has run, and before that
 * most of them are null.
 */
package com.atlassian.prettyurl;

import com.atlassian.jira.web.action.JiraWebActionSupport;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public class PrettyRefAction extends JiraWebActionSupport {

    private String actionURI;
    private HashMap<String, String[]> actionParameters;
    private String actionMethod;
    private Object fromURI;
    private Object toURI;
    private String actionContentType;

    @Override
    protected String doExecute() throws Exception {
        gatherRequestInfo();
        return SUCCESS;
    }

    public String doCommandMethod() {
        gatherRequestInfo();
        return SUCCESS;
    }

    private void gatherRequestInfo() {

        // Absent attributes become empty strings, not null.
        fromURI = toStr(request.getAttribute("pretty.urls.fromURI"));
        toURI = toStr(request.getAttribute("pretty.urls.toURI"));

        // Not passed through toStr, unlike its neighbours.
        actionURI = request.getRequestURI();
        actionMethod = toStr(request.getMethod());
        actionContentType = toStr(request.getContentType());

        //get all the request parameters and add them to our hashMap...
        actionParameters = new HashMap<String, String[]>();
        // A fresh map is built on each call, so parameters from an earlier snapshot are dropped.
        actionParameters.putAll(request.getParameterMap());
    }


    public HttpServletRequest getRequest() {
        return this.request;
    }

    public String getActionURI() {
        return this.actionURI;
    }

    public HashMap<String, String[]> getActionParams() {
        return this.actionParameters;
    }

    public String getActionMethod() {
        return actionMethod;
    }

    public Object getFromURI() {
        return fromURI;
    }

    public Object getToURI() {
        return toURI;
    }

    public String getActionContentType() {
        // Returns an empty string before any snapshot has set the field.
        return toStr(actionContentType);
    }

    public String toStr(Object s) {
        return (s == null) ? "" : s.toString();
    }
}
