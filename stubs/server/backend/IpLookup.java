// Stand-in for the outside IP lookup services the app asks (httpbin.org, ifconfig.me, taobao,
// baidu opendata, ip-api.com, pconline, useragentinfo), which can't be had: each answers the
// caller's own address (or the asked one) in that service's shape, with the region looked up in
// the small table ip-regions.txt.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class IpLookup {
    private record Range(long first, long last, String province, String city) {}

    private final List<Range> ranges = new ArrayList<>();

    IpLookup() {
        for (String line : load().split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 4 && !f[0].startsWith("#")) ranges.add(new Range(toLong(f[0]), toLong(f[1]), f[2], f[3]));
        }
    }

    /** Read from the class path (the build copies it beside this class). */
    private static String load() {
        try (InputStream in = IpLookup.class.getResourceAsStream("ip-regions.txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long toLong(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return -1;
        long v = 0;
        for (String part : ip.split("\\.")) v = v * 256 + Integer.parseInt(part);
        return v;
    }

    /** {province, city} of an IPv4 address, or null when no row holds it. */
    String[] region(String ip) {
        long v = toLong(ip);
        for (Range r : ranges) if (v >= r.first() && v <= r.last()) return new String[]{r.province(), r.city()};
        return null;
    }

    /** {content type, body} for one lookup host, or null for a path it doesn't serve. */
    String[] answer(String host, String path, Map<String, String> q, String caller) {
        String asked = q.getOrDefault("ip", "");
        String ip = asked.isEmpty() ? caller : asked;
        String[] reg = region(ip);
        String province = reg == null ? "" : reg[0], city = reg == null ? "" : reg[1];
        JSONObject o = new JSONObject(true);
        switch (host + path) {
            case "httpbin.org/ip" -> o.put("origin", caller);
            case "ifconfig.me/ip" -> { return new String[]{"text/plain", caller}; }
            case "www.taobao.com/help/getip.php" -> { return new String[]{"text/javascript", "ipCallback({ip:\"" + caller + "\"})"}; }
            case "opendata.baidu.com/api.php" -> {
                String target = q.getOrDefault("query", caller);
                String[] r = region(target);
                JSONArray data = new JSONArray();
                if (r != null) {
                    JSONObject d = new JSONObject(true);
                    d.put("origip", target);
                    d.put("location", r[0] + r[1]);
                    data.add(d);
                }
                o.put("status", "0");
                o.put("data", data);
            }
            case "whois.pconline.com.cn/ipJson.jsp" -> {
                o.put("ip", ip);
                o.put("pro", province);
                o.put("city", city);
                o.put("addr", province + city);
            }
            case "ip.useragentinfo.com/json" -> {
                o.put("ip", ip);
                o.put("country", reg == null ? "" : "中国");
                o.put("province", province);
                o.put("city", city);
            }
            default -> {
                if (!host.equals("ip-api.com") || !(path.equals("/json") || path.startsWith("/json/"))) return null;
                ip = path.length() > 6 ? path.substring(6) : caller;
                reg = region(ip);
                o.put("status", reg == null ? "fail" : "success");
                o.put("query", ip);
                if (reg != null) {
                    o.put("country", "中国");
                    o.put("regionName", reg[0]);
                    o.put("city", reg[1]);
                } else {
                    o.put("message", "reserved range");
                }
            }
        }
        return new String[]{"application/json", o.toJSONString()};
    }
}
