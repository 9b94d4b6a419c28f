/*
 * Decides whether the plugin may load by fingerprinting the host machine and asking a license
 * server about it. checkLicense gets a hash of hardware and OS details from getLicenseHash, sends
 * it with the product name through runQuery, and stores the answer in the shared static allowLoad
 * flag, which it then returns.
 */
package me.solrito.starfall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;

import oshi.SystemInfo;

class AuthAPI {

    private static final String productName = "starfall";
    private static final SystemInfo si = new SystemInfo();
    /**
     * Starts false and is only ever set to true, so once one check has succeeded every later call
     * also returns true.
     */
    private static boolean allowLoad = false;

    static boolean checkLicense() {
        // run() executes on the calling thread, so allowLoad is set before returning
        new Thread(() -> {
            try {
                String query = runQuery(getLicenseHash());
                // This is a substring test on the whole response body. Any exception from hashing
                // or the request leaves the flag as it was.
                if(query.contains("ALLOW")) {
                    allowLoad = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).run();

        return allowLoad;
    }

    private static String runQuery(String licenseID) throws IOException {
        // The base URL comes from the starfall.licenseServer system property when it is set. It
        // needs a trailing slash because the path is appended to it directly.
        String url = System.getProperty("starfall.licenseServer", "http://203.0.113.10/") + "checklicense/index.php?product=" + productName + "&licenseid=" + licenseID;
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();

        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        // Lines are joined with no separator, so a reply that spans several lines becomes one
        // string.
        String response = in.lines().collect(Collectors.joining());
        in.close();
        return response;
    }



    /**
     * Joins ten OSHI readings in a fixed order, with no separator between them, and returns their
     * 40-character SHA-1 hex digest. Changing the order or the set of values gives every machine a
     * different ID.
     */
    private static String getLicenseHash() {
        List<String> systemVariables = new ArrayList<>();
        systemVariables.add(si.getHardware().getComputerSystem().getSerialNumber());
        systemVariables.add(si.getHardware().getComputerSystem().getFirmware().getName());
        systemVariables.add(si.getHardware().getComputerSystem().getModel());
        systemVariables.add(si.getHardware().getProcessor().getFamily());
        systemVariables.add(si.getHardware().getProcessor().getModel());
        systemVariables.add(si.getOperatingSystem().getManufacturer());
        systemVariables.add(si.getOperatingSystem().getNetworkParams().getDomainName());
        systemVariables.add(si.getOperatingSystem().getNetworkParams().getHostName());
        systemVariables.add(si.getOperatingSystem().getNetworkParams().getIpv4DefaultGateway());
        systemVariables.add(si.getOperatingSystem().getNetworkParams().getIpv6DefaultGateway());

        StringBuilder sb = new StringBuilder();
        systemVariables.forEach(sb::append);
        return DigestUtils.sha1Hex(sb.toString());
    }

}
