/*
 * Stand-in for the kiosk backend (not the real service): answers every request of the app's
 * network/ApiService under https://kiosk.standin.com/workerly/ from the state in State.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.State.Job;
import standin.State.Portal;
import standin.State.Shift;
import standin.State.TaskLog;
import standin.State.Temp;

/**
 * handle builds a route from the method and the path less its leading /workerly/, and serves it
 * while holding the lock on the shared State. Portal lookup needs no token, while an unknown route
 * gets 404. Every other known route must first pass authorize, which needs an unexpired token, a
 * matching portalZgid header and an active portal. The timer routes move a Shift through
 * yet-start, started, paused and stopped, keeping worked and break totals in milliseconds plus
 * segmentStart, the start of the current stretch. Once authorized, their replies always use status
 * 200, with the result or error inside timerReply's envelope.
 */
final class KioskBackend {
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final String NO_PHOTO = "No photo attached to this record id";
    private final State st;

    KioskBackend(State st) {
        this.st = st;
    }

    void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceFirst("^/workerly/", "");
        Map<String, String> q = Http.query(ex);
        byte[] body = Http.body(ex);
        synchronized (st) {
            if (route.equals("GET v2/settings/portal/getportaldata")) {
                portalData(ex, q);
                return;
            }
            if (!isKnown(route)) {
                Http.sendJson(ex, 404, error("URL_RULE_NOT_CONFIGURED", "No such request: " + route));
                return;
            }
            Portal p = authorize(ex);
            if (p == null) return;
            switch (route) {
                case "GET v2/kiosk/getcontactinfo" -> contactInfo(ex, p);
                case "GET v2/kiosk/gettempdetailsforkiosk" -> tempDetails(ex, p, q.getOrDefault("tempCode", ""));
                case "POST internal/json/Timesheets/triggerTimer" -> triggerTimer(ex, p, q, Http.multipart(ex, body));
                case "POST internal/json/Timesheets/updateRecords" -> updateRecords(ex, p, q, Http.params(form(body)));
                case "POST internal/json/Timesheets/clearTimer" -> clearTimer(ex, Http.params(form(body)));
                case "POST v2/kiosk/dayratetimesheet" -> dayRate(ex, p, Http.multipart(ex, body));
                case "POST private/json/Temps/downloadPhoto" -> {
                    Temp t = st.temp(p, q.getOrDefault("id", ""));
                    photo(ex, t == null ? null : t.photo);
                }
                // Only Contacts/downloadPhoto gets here, as isKnown has filtered all else. The
                // owner photo is sent when id equals the kiosk's contact id; otherwise the
                // plain-text no-photo reply is sent.
                default -> photo(ex, p.kiosk.contactId.equals(q.get("id")) ? p.kiosk.ownerPhoto : null);
            }
        }
    }

    private static boolean isKnown(String route) {
        return List.of("GET v2/kiosk/getcontactinfo", "GET v2/kiosk/gettempdetailsforkiosk",
                "POST internal/json/Timesheets/triggerTimer", "POST internal/json/Timesheets/updateRecords",
                "POST internal/json/Timesheets/clearTimer", "POST v2/kiosk/dayratetimesheet",
                "POST private/json/Temps/downloadPhoto", "POST private/json/Contacts/downloadPhoto").contains(route);
    }

    private static String form(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> error(String code, String message) {
        return Http.obj("message", message, "code", code, "status", "failure");
    }

    /** The portal of a live token from the sign-in stand-in, or null after sending the error reply. */
    private Portal authorize(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Zoho-oauthtoken ") ? auth.substring(16) : "";
        State.Token t = st.accessTokens.get(token);
        if (t == null || t.expiresAt <= st.now()) {
            Http.sendJson(ex, 401, error("INVALID_OAUTHTOKEN", "Invalid or expired OAuth token"));
            return null;
        }
        Portal p = st.portalById(t.portalId);
        String zgid = ex.getRequestHeaders().getFirst("portalZgid");
        if (zgid == null || !(zgid.equals(p.zgid) || zgid.equals("portal_" + p.zgid))) {
            Http.sendJson(ex, 400, error("INVALID_PORTAL", "portalZgid does not match the signed-in portal"));
            return null;
        }
        if (!p.active) {
            Http.sendJson(ex, 400, error("ACCOUNT_NOT_ACTIVE", "The account is not active"));
            return null;
        }
        return p;
    }

    private void portalData(HttpExchange ex, Map<String, String> q) throws IOException {
        Portal p = st.portalByName(q.getOrDefault("portal_name", "").trim());
        if (p == null) {
            Http.send(ex, 204, null, null);
        } else if (!p.active) {
            Http.sendJson(ex, 400, error("ACCOUNT_NOT_ACTIVE", "The account is not active"));
        } else if (!p.enabled) {
            Http.sendJson(ex, 200, Http.obj("portal", Http.list(Http.obj("portal_enabled", "false"))));
        } else {
            Http.sendJson(ex, 200, Http.obj("portal", Http.list(Http.obj("portal_enabled", "true",
                    "portal_id", p.id, "zgid", p.zgid, "client_id", p.clientId, "client_secret", p.clientSecret))));
        }
    }

    private void contactInfo(HttpExchange ex, Portal p) throws IOException {
        State.Kiosk k = p.kiosk;
        if (k == null) { // a portal whose kiosk was removed: no kiosk to list
            Http.sendJson(ex, 200, Http.obj("kiosk", Http.list()));
            return;
        }
        if (!k.active) {
            Http.sendJson(ex, 400, error("KIOSK_DISABLED", "The kiosk is disabled"));
            return;
        }
        LocalDateTime now = st.localNow();
        Http.sendJson(ex, 200, Http.obj("kiosk", Http.list(Http.obj(
                "email_id", k.ownerEmail, "is_shift_remarks_enabled", "" + k.remarks,
                "is_camera_enabled", "" + k.camera, "is_face_recognition_enabled", "" + k.faceRecognition,
                "key_digit_count", k.keyDigits, "kiosk_name", k.name, "contact_id", k.contactId,
                "client_logo", "", "kiosk_id", k.id, "current_date", now.format(State.ISO_DATE),
                "contact_name", k.contactName, "mandate_photo", "" + k.mandatePhoto, "locale", k.locale,
                "client_name", k.clientName, "is_kiosk_active", "true", "current_time", now.format(State.TIME)))));
    }

    private void tempDetails(HttpExchange ex, Portal p, String pin) throws IOException {
        Temp t = st.tempByPin(p, pin);
        if (t == null) {
            Http.send(ex, 204, null, null);
            return;
        }
        LocalDate today = st.localNow().toLocalDate();
        List<Object> jobs = new ArrayList<>();
        for (Job j : t.jobs) {
            List<Object> shifts = new ArrayList<>();
            for (Shift s : j.shifts) if (s.date.equals(today) || s.running()) shifts.add(shiftJson(s));
            if (shifts.isEmpty()) continue;
            List<Object> logs = new ArrayList<>(), tasks = new ArrayList<>();
            for (TaskLog l : j.taskLogs) logs.add(Http.obj("timeLogTaskId", l.timeLogTaskId, "taskName", l.taskName,
                    "taskId", l.taskId, "isTimerStopped", l.stopped, "noteContent", l.note, "dayChargeType", l.dayChargeType));
            for (State.Task a : j.tasks) tasks.add(Http.obj("id", a.id, "rate", a.rate, "name", a.name,
                    "description", a.description, "status", a.active));
            jobs.add(Http.obj("job_id", j.id, "all_day", "" + j.allDay, "title", j.title, "day_rate", j.dayRate,
                    "shift_info", shifts, "timesheet_task_info", logs.isEmpty() ? null : logs,
                    "task_rates", tasks.isEmpty() ? null : tasks));
        }
        Http.sendJson(ex, 200, Http.obj("kiosk", Http.list(Http.obj("is_kiosk_active", "" + p.kiosk.active,
                "photo_field_id", t.photoFieldId, "name", t.name, "id", t.id, "status", t.status,
                "temp_id", t.tempId, "jobs", jobs))));
    }

    private Map<String, Object> shiftJson(Shift s) {
        // seg is the current stretch, counted into worked time only while started and into break
        // time only while paused. For example, workedMillis 3,600,000 with a 90,000 ms stretch
        // shows total_time_on_works 01:01:30.
        long now = st.now(), seg = now - s.segmentStart;
        boolean working = s.state.equals("started"), onBreak = s.state.equals("paused");
        return Http.obj("shift_start_time", s.start, "shift_end_time", s.end, "date", s.date.format(State.ISO_DATE),
                "hours", s.hours, "ts_schedule_id", s.scheduleId, "ts_schedule_relation_id", s.relationId,
                "day_charge_type", s.charge, "state", s.state, "timesheet_id", s.timesheetId, "remarks", s.remarks,
                "checked_in_time", s.checkedInTime, "checked_in_date", s.checkedInDate,
                "total_time_on_works", s.timesheetId.isEmpty() ? null : hms(s.workedMillis + (working ? seg : 0)),
                "total_time_on_breaks", s.timesheetId.isEmpty() ? null : hms(s.breakMillis + (onBreak ? seg : 0)),
                "current_time_on_work", working ? hms(seg) : null,
                "current_time_on_break", onBreak ? hms(seg) : null);
    }

    private static String hms(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Parses MM/dd/yyyy or yyyy-MM-dd; null when neither fits. */
    private static LocalDate date(String text) {
        for (DateTimeFormatter f : List.of(US_DATE, State.ISO_DATE)) {
            try {
                return LocalDate.parse(text, f);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private void timerReply(HttpExchange ex, String code, String message, Shift s) throws IOException {
        Map<String, Object> response = Http.obj("uri", ex.getRequestURI().getPath());
        if (code == null) {
            List<Object> fl = s == null ? List.of() : List.of(Http.obj("val", "id", "content", s.timesheetId),
                    Http.obj("val", "state", "content", s.state));
            response.put("result", Http.obj("message", message, "recorddetail", Http.obj("FL", fl)));
            response.put("error", Http.obj("code", "", "message", ""));
        } else {
            response.put("error", Http.obj("code", code, "message", message));
        }
        Http.sendJson(ex, 200, Http.obj("response", response));
    }

    private void triggerTimer(HttpExchange ex, Portal p, Map<String, String> q, Map<String, Http.Part> parts) throws IOException {
        Map<String, String> f = Http.xmlFields(q.get("xmlData"));
        String op = q.getOrDefault("operation", "");
        Temp t = st.temp(p, q.getOrDefault("tempId", ""));
        LocalDate day = date(q.getOrDefault("logDate", ""));
        if (f == null || t == null || day == null || !List.of("start", "pause", "resume", "stop").contains(op)) {
            timerReply(ex, "4500", "Invalid timesheet data", null);
            return;
        }
        if (!p.kiosk.active) {
            timerReply(ex, "14510", "The kiosk is disabled", null);
            return;
        }
        Http.Part photo = parts.get("tempImage");
        if (p.kiosk.mandatePhoto && photo == null) {
            timerReply(ex, "14511", "A photo is mandatory for clocking", null);
            return;
        }
        String jobId = f.getOrDefault("JOBID", ""), taskId = f.getOrDefault("taskId", "");
        // running ends as the last running shift over all jobs and days. any and open are the
        // first shifts on logDate for JOBID's job, or for any job when JOBID is empty; open also
        // needs running or yet-start.
        Shift running = null, open = null, any = null;
        for (Job j : t.jobs) {
            for (Shift s : j.shifts) {
                if (s.running()) running = s;
                if (s.date.equals(day) && (jobId.isEmpty() || j.id.equals(jobId))) {
                    if (any == null) any = s;
                    if (open == null && (s.running() || s.state.equals("yet-start"))) open = s;
                }
            }
        }
        // A start names its job; without one it goes to the running shift, else the first open one.
        Shift target = !op.equals("start") ? running
                : !jobId.isEmpty() ? (open != null ? open : any) : running != null ? running : open;
        if (target == null) {
            timerReply(ex, "4500", "No shift to " + op + " for this temp on " + day, null);
            return;
        }
        long now = st.now();
        String message;
        if (op.equals("start") || op.equals("resume")) {
            if (op.equals("start") && target.state.equals("started")) {
                timerReply(ex, "14500", "A timer is already running for this shift", null);
                return;
            }
            // A start on a paused shift behaves as a resume: the break stretch joins breakMillis
            // and no new timesheet id is made.
            if (target.state.equals("paused")) {
                target.breakMillis += now - target.segmentStart;
                message = "Timer resumed successfully";
            } else if (op.equals("resume")) {
                timerReply(ex, "4500", "The timer is not on a break", null);
                return;
            } else if (!target.state.equals("yet-start")) {
                timerReply(ex, "11145", "The timesheet is already submitted", null);
                return;
            } else if (target.job.dayRate) {
                timerReply(ex, "15004", "Time logs are not allowed for day-rate jobs", null);
                return;
            } else if (target.job.taskRequired && taskId.isEmpty()) {
                timerReply(ex, "15003", "A task is mandatory for this job", null);
                return;
            } else if (running != null && running != target && !"true".equals(q.get("stopExistingTimer"))) {
                timerReply(ex, "14504", "Another timer is running for this temp", null);
                return;
            } else {
                // Another running shift is only present here when stopExistingTimer is true;
                // stopping it also marks every task log of its job stopped.
                if (running != null && running != target) stop(running, now);
                LocalDateTime at = st.localNow();
                target.timesheetId = st.newId();
                target.checkedInTime = at.format(State.TIME);
                target.checkedInDate = at.format(State.ISO_DATE);
                if (!taskId.isEmpty()) {
                    TaskLog l = new TaskLog();
                    l.timeLogTaskId = st.newId();
                    l.taskId = taskId;
                    l.taskName = "";
                    for (State.Task a : target.job.tasks) if (a.id.equals(taskId)) l.taskName = a.name;
                    target.job.taskLogs.add(l);
                }
                message = "Timer started successfully";
            }
            target.state = "started";
            target.segmentStart = now;
        } else if (op.equals("pause")) {
            if (!target.state.equals("started")) {
                timerReply(ex, "4500", "The timer is not running", null);
                return;
            }
            target.workedMillis += now - target.segmentStart;
            target.state = "paused";
            target.segmentStart = now;
            message = "Timer paused successfully";
        } else {
            stop(target, now);
            message = "Timer stopped successfully";
        }
        if (photo != null) keep(photo, t, op, target.timesheetId);
        timerReply(ex, null, message, target);
    }

    private static void stop(Shift s, long now) {
        if (s.state.equals("started")) s.workedMillis += now - s.segmentStart;
        else s.breakMillis += now - s.segmentStart;
        s.state = "stopped";
        for (TaskLog l : s.job.taskLogs) l.stopped = true;
    }

    private void keep(Http.Part part, Temp t, String op, String timesheetId) {
        State.Upload u = new State.Upload();
        u.tempId = t.id;
        u.operation = op;
        u.fileName = part.fileName;
        u.contentType = part.contentType;
        u.timesheetId = timesheetId;
        u.bytes = part.bytes;
        st.uploads.add(u);
    }

    private void updateRecords(HttpExchange ex, Portal p, Map<String, String> q, Map<String, String> form) throws IOException {
        Map<String, String> f = Http.xmlFields(form.get("xmlData"));
        Temp t = st.temp(p, q.getOrDefault("tempId", ""));
        Shift s = t == null ? null : st.shiftByTimesheet(t, q.getOrDefault("id", ""));
        if (f == null || s == null || !"addnotes".equals(q.get("operation")) || !f.containsKey("noteContent")) {
            timerReply(ex, "4500", "No timesheet to add the note to", null);
            return;
        }
        if (!p.kiosk.active) {
            timerReply(ex, "14510", "The kiosk is disabled", null);
            return;
        }
        String note = f.get("noteContent"), logId = f.getOrDefault("timeLogTaskId", "");
        boolean onTask = false;
        for (TaskLog l : s.job.taskLogs) {
            if (l.timeLogTaskId.equals(logId)) {
                l.note = note;
                onTask = true;
            }
        }
        if (!onTask) s.remarks = note;
        timerReply(ex, null, "Notes added successfully", s);
    }

    /** Clears a leftover timer entry; the app sends a placeholder entry before each start. */
    private void clearTimer(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, String> f = Http.xmlFields(form.get("xmlData"));
        if (f == null || !"Timesheets".equals(f.get("#root"))) timerReply(ex, "4500", "Invalid timesheet data", null);
        else timerReply(ex, null, "Timer cleared successfully", null);
    }

    private void dayRate(HttpExchange ex, Portal p, Map<String, Http.Part> parts) throws IOException {
        Http.Part json = parts.get("dayRateJson");
        Map<String, String> d = Http.jsonStrings(json == null ? "" : json.text());
        Temp t = st.temp(p, d.getOrDefault("tempId", ""));
        LocalDate day = date(d.getOrDefault("logDate", ""));
        Shift target = null;
        if (t != null) {
            for (Job j : t.jobs)
                for (Shift s : j.shifts)
                    if (target == null && j.dayRate && j.id.equals(d.get("jobId")) && s.date.equals(day)) target = s;
        }
        if (!p.kiosk.active) {
            Http.sendJson(ex, 400, error("KIOSK_DISABLED", "The kiosk is disabled"));
        } else if (target == null || d.getOrDefault("logType", "").isEmpty()) {
            Http.sendJson(ex, 400, error("INVALID_DATA", "No day-rate job for this temp on that date"));
        } else if (p.kiosk.mandatePhoto && parts.get("tempImage") == null) {
            Http.sendJson(ex, 400, error("MANDATE_PHOTO_ENABLED", "A photo is mandatory"));
        } else if (!target.state.equals("yet-start")) {
            Http.send(ex, 204, null, null);
        } else {
            State.DayRate r = new State.DayRate();
            r.jobId = target.job.id;
            r.tempId = t.id;
            r.logDate = day.format(State.ISO_DATE);
            r.taskId = d.getOrDefault("taskId", "");
            r.logType = d.get("logType");
            r.timesheetId = target.timesheetId.isEmpty() ? st.newId() : target.timesheetId;
            st.dayRates.add(r);
            TaskLog l = new TaskLog();
            l.timeLogTaskId = st.newId();
            l.taskId = r.taskId;
            l.taskName = "";
            for (State.Task a : target.job.tasks) if (a.id.equals(r.taskId)) l.taskName = a.name;
            l.dayChargeType = r.logType;
            l.stopped = true;
            target.job.taskLogs.add(l);
            target.timesheetId = r.timesheetId;
            target.charge = r.logType;
            long halves = target.job.taskLogs.stream().filter(x -> x.dayChargeType.equals("Half Day")).count();
            // Half Day logs are counted over the whole job. Any other logType closes the shift at
            // once, while a first Half Day leaves it yet-start so that a second one, reaching two,
            // sets alreadyLogged.
            if (!r.logType.equals("Half Day") || halves >= 2) target.state = "alreadyLogged";
            if (parts.get("tempImage") != null) keep(parts.get("tempImage"), t, "dayrate", r.timesheetId);
            Http.sendJson(ex, 200, Http.obj("kiosk", Http.list(Http.obj("TimesheetID", r.timesheetId,
                    "CODE", "SUCCESS", "status", "success"))));
        }
    }

    private void photo(HttpExchange ex, byte[] png) throws IOException {
        if (png == null) Http.send(ex, 200, "text/plain", NO_PHOTO.getBytes(StandardCharsets.UTF_8));
        else Http.send(ex, 200, "image/png", png);
    }
}
