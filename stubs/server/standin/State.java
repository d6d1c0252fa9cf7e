/*
 * Part of the stand-in for the kiosk backend and the sign-in service (not the real services):
 * their state, seeded from seed.xml (portals, kiosk settings, temps, today's jobs and shifts),
 * changed by the requests the app sends. Tests read and change it through StandIns.state().
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class State {
    public static final DateTimeFormatter ISO_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    public final List<Portal> portals = new ArrayList<>();
    public final List<DayRate> dayRates = new ArrayList<>();
    public final List<Upload> uploads = new ArrayList<>();
    /** Access tokens by value, refresh tokens by value, authorization codes by value. */
    public final Map<String, Token> accessTokens = new HashMap<>();
    public final Map<String, Token> refreshTokens = new HashMap<>();
    public final Map<String, Token> codes = new HashMap<>();
    /** Lifetime of new access tokens, from the seed's tokenLifetimeSeconds; tests may shorten it. */
    public long tokenLifetimeMillis;
    /** Added to the system clock; tests move time forward with advanceClock. */
    public long clockOffsetMillis;
    private long nextId = 100001;
    private final SecureRandom random = new SecureRandom();

    public static final class Portal {
        public String name, id, zgid, clientId, clientSecret;
        public boolean enabled, active;
        public Kiosk kiosk;
        public final List<Temp> temps = new ArrayList<>();
    }

    public static final class Kiosk {
        public String id, name, keyDigits, ownerEmail, contactId, contactName, clientName, locale;
        public boolean active, remarks, camera, mandatePhoto, faceRecognition;
        public byte[] ownerPhoto;
    }

    public static final class Temp {
        public String id, tempId, name, pin, status, photoFieldId;
        public byte[] photo;
        public final List<Job> jobs = new ArrayList<>();
    }

    public static final class Job {
        public String id, title;
        public boolean allDay, dayRate, taskRequired;
        public final List<Task> tasks = new ArrayList<>();
        public final List<Shift> shifts = new ArrayList<>();
        /** timesheet_task_info: one entry per task timer or day-rate entry on this job. */
        public final List<TaskLog> taskLogs = new ArrayList<>();
    }

    public static final class Task {
        public String id, name, rate, description;
        public boolean active;
    }

    public static final class TaskLog {
        public String timeLogTaskId, taskId, taskName, note = "", dayChargeType = "";
        public boolean stopped;
    }

    public static final class Shift {
        public Job job;
        public LocalDate date;
        public String start, end, hours, charge, scheduleId, relationId;
        public String state = "yet-start", timesheetId = "", remarks = "", checkedInTime = "", checkedInDate = "";
        /** Closed work and break time; segmentStart is when the current work or break began. */
        public long workedMillis, breakMillis, segmentStart;

        public boolean running() {
            return state.equals("started") || state.equals("paused");
        }
    }

    public static final class DayRate {
        public String jobId, tempId, logDate, taskId, logType, timesheetId;
    }

    public static final class Upload {
        public String tempId, operation, fileName, contentType, timesheetId;
        public byte[] bytes;
    }

    public static final class Token {
        public String portalId, clientId, redirectUri, value, refresh;
        public long expiresAt;
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    public LocalDateTime localNow() {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(now()), ZoneId.systemDefault());
    }

    public void advanceClock(long millis) {
        clockOffsetMillis += millis;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String newSecret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return "1000." + HexFormat.of().formatHex(b);
    }

    // ----- lookups for the servers and for tests

    public Portal portalByName(String name) {
        for (Portal p : portals) if (p.name.equalsIgnoreCase(name)) return p;
        return null;
    }

    public Portal portalById(String id) {
        for (Portal p : portals) if (p.id.equals(id)) return p;
        return null;
    }

    public Temp tempByPin(Portal p, String pin) {
        for (Temp t : p.temps) if (t.pin.equals(pin)) return t;
        return null;
    }

    public Temp temp(Portal p, String id) {
        for (Temp t : p.temps) if (t.id.equals(id)) return t;
        return null;
    }

    /** The temp with this PIN in any portal, for tests. */
    public Temp tempByPin(String pin) {
        for (Portal p : portals) if (tempByPin(p, pin) != null) return tempByPin(p, pin);
        return null;
    }

    /** The temp's first shift dated today, for tests. */
    public Shift todaysShift(String pin) {
        for (Job j : tempByPin(pin).jobs)
            for (Shift s : j.shifts) if (s.date.equals(localNow().toLocalDate())) return s;
        return null;
    }

    public Shift shiftByTimesheet(Temp t, String timesheetId) {
        for (Job j : t.jobs) for (Shift s : j.shifts) if (s.timesheetId.equals(timesheetId)) return s;
        return null;
    }

    public Upload lastUpload() {
        return uploads.isEmpty() ? null : uploads.get(uploads.size() - 1);
    }

    /** Issues a token pair for a portal as the token endpoint does, for tests that start signed in. */
    public Token issueTokens(Portal p) {
        Token t = new Token();
        t.portalId = p.id;
        t.clientId = p.clientId;
        t.refresh = newSecret();
        refreshTokens.put(t.refresh, t);
        return issueAccess(t);
    }

    Token issueAccess(Token refresh) {
        Token t = new Token();
        t.portalId = refresh.portalId;
        t.clientId = refresh.clientId;
        t.refresh = refresh.refresh;
        t.value = newSecret();
        t.expiresAt = now() + tokenLifetimeMillis;
        accessTokens.put(t.value, t);
        return t;
    }

    // ----- seed

    static State load(File seed) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(seed).getDocumentElement();
        State s = new State();
        s.tokenLifetimeMillis = Long.parseLong(root.getAttribute("tokenLifetimeSeconds")) * 1000;
        LocalDate today = s.localNow().toLocalDate();
        for (Element pe : children(root, "portal")) {
            Portal p = new Portal();
            p.name = pe.getAttribute("name");
            p.id = pe.getAttribute("id");
            p.zgid = pe.getAttribute("zgid");
            p.clientId = pe.getAttribute("clientId");
            p.clientSecret = pe.getAttribute("clientSecret");
            p.enabled = flag(pe, "enabled");
            p.active = flag(pe, "active");
            Element ke = children(pe, "kiosk").get(0);
            Kiosk k = p.kiosk = new Kiosk();
            k.id = ke.getAttribute("id");
            k.name = ke.getAttribute("name");
            k.keyDigits = ke.getAttribute("keyDigits");
            k.ownerEmail = ke.getAttribute("ownerEmail");
            k.contactId = ke.getAttribute("contactId");
            k.contactName = ke.getAttribute("contactName");
            k.clientName = ke.getAttribute("clientName");
            k.locale = ke.getAttribute("locale");
            k.active = flag(ke, "active");
            k.remarks = flag(ke, "remarks");
            k.camera = flag(ke, "camera");
            k.mandatePhoto = flag(ke, "mandatePhoto");
            k.faceRecognition = flag(ke, "faceRecognition");
            k.ownerPhoto = png(ke.getAttribute("ownerPhoto"));
            for (Element te : children(pe, "temp")) {
                Temp t = new Temp();
                t.id = te.getAttribute("id");
                t.tempId = te.getAttribute("tempId");
                t.name = te.getAttribute("name");
                t.pin = te.getAttribute("pin");
                t.status = te.getAttribute("status");
                t.photoFieldId = te.getAttribute("photoFieldId");
                t.photo = png(te.getAttribute("photo"));
                for (Element je : children(te, "job")) {
                    Job j = new Job();
                    j.id = je.getAttribute("id");
                    j.title = je.getAttribute("title");
                    j.allDay = flag(je, "allDay");
                    j.dayRate = flag(je, "dayRate");
                    j.taskRequired = flag(je, "taskRequired");
                    for (Element ae : children(je, "task")) {
                        Task a = new Task();
                        a.id = ae.getAttribute("id");
                        a.name = ae.getAttribute("name");
                        a.rate = ae.getAttribute("rate");
                        a.description = ae.getAttribute("description");
                        a.active = !"false".equals(ae.getAttribute("active"));
                        j.tasks.add(a);
                    }
                    for (Element se : children(je, "shift")) {
                        Shift sh = new Shift();
                        sh.job = j;
                        sh.date = today.plusDays(Long.parseLong(se.getAttribute("day")));
                        sh.start = se.getAttribute("start");
                        sh.end = se.getAttribute("end");
                        sh.hours = se.getAttribute("hours");
                        sh.scheduleId = s.newId();
                        sh.relationId = s.newId();
                        j.shifts.add(sh);
                    }
                    t.jobs.add(j);
                }
                p.temps.add(t);
            }
            s.portals.add(p);
        }
        return s;
    }

    private static boolean flag(Element e, String name) {
        return "true".equals(e.getAttribute(name));
    }

    private static List<Element> children(Element e, String tag) {
        List<Element> out = new ArrayList<>();
        NodeList nl = e.getElementsByTagName(tag);
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i).getParentNode() == e) out.add((Element) nl.item(i));
        return out;
    }

    /** A small solid square PNG of the colour "#rrggbb"; no photo when the colour is empty. */
    private static byte[] png(String colour) throws Exception {
        if (colour.isEmpty()) return null;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
