// Stand-in for JIRA's action base class: JIRA, the host, is not rebuilt here.
package com.atlassian.jira.web.action;

import javax.servlet.http.HttpServletRequest;

public class JiraWebActionSupport {

    public static final String SUCCESS = "success";

    protected HttpServletRequest request;

    protected String doExecute() throws Exception {
        return SUCCESS;
    }

    /**
     * Goes straight to doExecute, with none of webwork's validation first.
     */
    public String execute() throws Exception {
        return doExecute();
    }
}
