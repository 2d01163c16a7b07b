/*
 * Servlet filter that adds CORS headers to each response, then passes the request down the chain
 * unchanged.
 */
package io.swagger.api;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class ApiOriginFilter implements javax.servlet.Filter {
        @Override
        public void doFilter(ServletRequest request, ServletResponse response,
                             FilterChain chain) throws IOException, ServletException {
            HttpServletResponse res = (HttpServletResponse) response;
            // The wildcard origin lets browser scripts from any site read these responses.
            res.addHeader("Access-Control-Allow-Origin", "*");
            res.addHeader("Access-Control-Allow-Methods", "GET, OPTIONS, HEAD, PUT, POST");
            res.addHeader("Access-Control-Allow-Headers", "Origin, Content-Type, Accept, api_key, Authorization");
            // The headers are added before the chain runs, so they are set before any downstream
            // code commits the response.
            chain.doFilter(request, response);
        }

        @Override
        public void destroy() {}

        @Override
        public void init(FilterConfig filterConfig) throws ServletException {}
}
