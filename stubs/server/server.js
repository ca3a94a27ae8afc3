/*
 * Stand-in for the app's chat server: a small working replacement for local runs and tests.
 *
 * It listens on 127.0.0.1 only, on PORT (default 3000). The app reaches it through the JVM
 * property fenlelix.server (e.g. -Dfenlelix.server=http://127.0.0.1:3000), which replaces the
 * scheme://host:port of every address the app builds and keeps the path, so the HTTP paths
 * below are the app's own.
 *
 * Socket: one Socket.IO event "message" in both directions; its payload is a JSON object whose
 * "ev" names the logical event. Replies go back on "message" as { ev, status, code, msg, ... }
 * (see protocol.js). A request's "callback" is echoed in the reply unchanged.
 *
 * Events are looked up in a table: each module (signin.js, ...) exports
 *   open:     { ev: handler }  answered without a login
 *   signedIn: { ev: handler }  answered only after a successful login on this socket (else 121)
 * and a handler (req, session) returns the reply frame. To add events, add a module to MODULES.
 */
'use strict';

const http = require('http');
const { Server } = require('socket.io');
const store = require('./store');
const { CODES, fail } = require('./protocol');
const offline = require('./offline');

// A later module's handler of the same ev takes the place of an earlier one's (groups.js's upload_confirm
// hands the cases other than a group's picture on to profile.js; contacts.js's takes the contact list and
// hands the rest on to groups.js, and tells the others of profile.js's profile changes; groups.js's login is
// signin.js's, then tells the user when the member list last changed).
const MODULES = [require('./signin'), require('./calls'), require('./webchat'), require('./profile'), require('./home'), require('./chat'),
  require('./groups'), require('./contacts'), require('./offline')];

const openHandlers = {};
const signedInHandlers = {};
for (const m of MODULES) {
  Object.assign(openHandlers, m.open);
  Object.assign(signedInHandlers, m.signedIn);
}

/** HTTP paths, "METHOD /path": (req, res) => void. */
const ROUTES = {
  // AppRepository.getCountryList (Constants.COUNTRY_LIST_URL): the list of res/raw/country.json.
  'GET /setting/country.json': (req, res) => {
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(store.countryJson);
  },
  // profile.js: get_user_info, the wallet/payment/PIN/credit-card APIs, contact_info, uploads, policy PDFs.
  ...require('./profile').routes,
  // home.js: the notification lists and counts, product data, app versions, suspended list, news.
  ...require('./home').routes,
  // groups.js: the member list file.
  ...require('./groups').routes,
  // contacts.js: the members changed since a time (user_updated_log).
  ...require('./contacts').routes,
  // offline.js: what was kept for a user while away (pending messages, receipts, deletions, missed calls, events).
  ...require('./offline').routes,
};

function onHttpRequest(req, res) {
  const path = req.url.split('?')[0];
  // A route ending in /:id stands for any number there ("GET /wp-json/wp/v2/posts/:id"); one ending in /*
  // for any path under its first part ("GET /upload/*").
  const route = ROUTES[`${req.method} ${path}`] || ROUTES[`${req.method} ${path.replace(/\/\d+$/, '/:id')}`]
    || ROUTES[`${req.method} ${path.split('/').slice(0, 2).join('/')}/*`];
  console.log(`[http] ${req.method} ${req.url} -> ${route ? 200 : 404}`);
  if (route) return route(req, res);
  res.writeHead(404, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify({ status: false, code: 404, msg: `Not found: ${path}` }));
}

function parseFrame(payload) {
  if (typeof payload === 'string') {
    try { return JSON.parse(payload); } catch (e) { return null; }
  }
  return payload && typeof payload === 'object' ? payload : null;
}

function handle(req, session) {
  const ev = req.ev;
  // An acknowledgement takes what it names off the frames kept for the user while away.
  if (session.user) offline.acknowledged(session.user, req);
  if (openHandlers[ev]) return openHandlers[ev](req, session);
  if (signedInHandlers[ev]) {
    if (!session.user) return fail(ev, CODES.NOT_LOGGED_IN, 'Please log in first');
    return signedInHandlers[ev](req, session);
  }
  console.log(`[socket ${session.socket.id}] no handler for ev "${ev}"`);
  return undefined;
}

const httpServer = http.createServer(onHttpRequest);
const io = new Server(httpServer);

io.on('connection', (socket) => {
  const session = { socket, user: null };
  console.log(`[socket ${socket.id}] connected`);

  socket.on('message', (payload) => {
    const req = parseFrame(payload);
    console.log(`[socket ${socket.id}] <- ${JSON.stringify(payload)}`);
    if (!req || typeof req.ev !== 'string') return;
    let reply;
    try {
      reply = handle(req, session);
    } catch (e) {
      console.error(`[socket ${socket.id}] ${req.ev} failed`, e);
      return;
    }
    if (!reply) return;
    if (req.callback !== undefined && reply.callback === undefined) reply.callback = req.callback;
    console.log(`[socket ${socket.id}] -> ${JSON.stringify(reply)}`);
    socket.emit('message', reply);
  });

  socket.on('disconnect', (reason) => {
    if (session.user) store.setOffline(session.user, socket);
    console.log(`[socket ${socket.id}] disconnected (${reason})`);
  });
});

const port = Number(process.env.PORT || 3000);
httpServer.listen(port, '127.0.0.1', () => {
  console.log(`chat server stand-in listening on http://127.0.0.1:${port} (${store.users.size} known users)`);
});
