package src.main.java.io.swagger.api;

import unnamed.FilterChain;
import unnamed.FilterConfig;
import unnamed.HttpServletResponse;
import unnamed.IOException;
import unnamed.ServletException;
import unnamed.ServletRequest;
import unnamed.ServletResponse;

/**
 * Adds CORS headers to every response, then passes the request on unchanged.
 */
public class ApiOriginFilter implements javax.servlet.Filter {
        @Override
        public void doFilter(ServletRequest request, ServletResponse response,
                             FilterChain chain) throws IOException, ServletException {
            HttpServletResponse res = (HttpServletResponse) response;
            // Any origin may call the API, using the methods and headers listed below.
            res.addHeader("Access-Control-Allow-Origin", "*");
            res.addHeader("Access-Control-Allow-Methods", "GET, OPTIONS, HEAD, PUT, POST");
            res.addHeader("Access-Control-Allow-Headers", "Origin, Content-Type, Accept, api_key, Authorization");
            // Headers are added first because they cannot be set once a later handler commits the
            // response.
            chain.doFilter(request, response);
        }

        @Override
        public void destroy() {}

        @Override
        public void init(FilterConfig filterConfig) throws ServletException {}
}
