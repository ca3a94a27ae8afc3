/*
 * Stand-in for the app's chat server: what reaches a user who is away, and the small contact-list events.
 *
 * A frame sent (store.sendTo) to a user who is signed in nowhere is kept for them when the app could use
 * it later: messages, receipts, deletions, missed calls, the pushes the app acknowledges (ev ending in
 * _4u or _u, group_image_change) and user_event. Call and web signalling are not kept. A kept frame stays
 * until the app acknowledges it (receive_msg_acknowledge for receive_msg, sender_*_ack for the receipts,
 * <ev>_ack for the rest, naming the same chatHash / roomHash / callID); user events go once handed over.
 * A message deleted while still kept is handed over as deleted (delete_time).
 *
 * HTTP API (POST, form fields: countryid, phoneno, hashing — the token of login, checked first, 103
 * when they don't match). Each item is the frame as it was sent, with its own ev:
 *   login_pending_events            limit, offset -> data { limit, otherEventObj [the pushes] }
 *   login_delete_msg_event          data { deletemsg [delete_msg_4u], deleteRoom [delete_room_4u with
 *                                   data { type, phoneno, roomHash, chatHash }] }
 *   pending_messages                limit, offset -> limit, returnData [receive_msg]
 *   pending_missedcall              data [missed_call_4u]
 *   pending_receive_acknowledgment  data [receiver_receive_message]
 *   pending_read_acknowledgment     data [receiver_read_message, receiver_read_message_bundle]
 * (offset skips that many of the frames still kept.)
 * Socket events (after login on the socket):
 *   user_event_request      -> data [the user_event frames kept for me]
 *   delete_room_4u_ack, missed_call_4u_ack   the app's receipts of those pushes (no answer)
 *   update_device_token     dvcToken, dvcType: the device's push token is kept with the user
 *   country_codes           -> data [{ country_code }]: the countries the users are from (the member
 *                           filter's choices)
 * Everything is kept in memory for the life of the process.
 */
'use strict';

const store = require('./store');
const { ok, missing, missingReply } = require('./protocol');

const DEFAULT_LIMIT = 50;

/** Where a kept frame is handed over, by its ev; null: not kept. */
function kindOf(ev) {
  switch (ev) {
    case 'receive_msg': return 'message';
    case 'receiver_receive_message': return 'received';
    case 'receiver_read_message':
    case 'receiver_read_message_bundle': return 'read';
    case 'missed_call_4u': return 'missedCall';
    case 'delete_msg_4u': return 'deletedMessage';
    case 'delete_room_4u': return 'deletedRoom';
    case 'user_event': return 'userEvent';
    case 'group_image_change': return 'other';
    default: return /(_4u|_u)$/.test(ev) && !ev.startsWith('websignal_') ? 'other' : null;
  }
}

/** The acknowledgement of each kept ev whose name is not <ev>_ack. */
const ACK_OF = {
  receive_msg_acknowledge: 'receive_msg',
  sender_receive_message_ack: 'receiver_receive_message',
  sender_read_message_ack: 'receiver_read_message',
  sender_read_message_bundle_ack: 'receiver_read_message_bundle',
};

/** What names the thing a frame is about, as an acknowledgement repeats it. */
const ID_FIELDS = ['chatHash', 'roomHash', 'callID'];

/** Kept frames by phone key, oldest first: { kind, frame }. */
const kept = new Map();

function field(frame, name) {
  for (const holder of [frame, frame.data, frame.evData]) {
    if (holder && typeof holder === 'object' && holder[name] !== undefined && holder[name] !== null) return holder[name];
  }
  return undefined;
}

function keep(key, frame) {
  const kind = kindOf(frame.ev);
  if (!kind) return;
  const copy = JSON.parse(JSON.stringify(frame));
  if (!kept.has(key)) kept.set(key, []);
  const list = kept.get(key);
  if (kind === 'deletedMessage') {
    const message = list.find((k) => k.kind === 'message' && k.frame.chatHash === copy.chatHash);
    if (message) message.frame.delete_time = String(copy.created || Date.now());
  }
  list.push({ kind, frame: copy });
}

store.keepWhenOffline(keep);

/** The frames kept for key of these kinds, in order. */
function keptFor(key, ...kinds) {
  return (kept.get(key) || []).filter((k) => kinds.includes(k.kind)).map((k) => k.frame);
}

/** An acknowledgement from user: the oldest kept frame it names goes. */
function acknowledged(user, req) {
  const ev = ACK_OF[req.ev] || (req.ev.endsWith('_ack') ? req.ev.slice(0, -'_ack'.length) : null);
  const list = ev && kept.get(store.userKey(user));
  if (!list) return;
  const ids = ID_FIELDS.filter((name) => req[name] !== undefined && req[name] !== null);
  const index = list.findIndex((k) => k.frame.ev === ev && ids.every((name) => String(field(k.frame, name)) === String(req[name])));
  if (index >= 0) list.splice(index, 1);
}

function page(list, fields) {
  const limit = Number(fields.limit) > 0 ? Number(fields.limit) : DEFAULT_LIMIT;
  const offset = Number(fields.offset) > 0 ? Number(fields.offset) : 0;
  return { limit, items: list.slice(offset, offset + limit) };
}

// -- HTTP -----------------------------------------------------------------------------------------

function apiReply(status, code, msg, fields) {
  return Object.assign({ status, code, msg }, fields);
}

function sendJson(res, reply) {
  res.writeHead(200, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(reply));
}

/** An API route: reads the form fields, checks the caller's token, replies with handler(fields, key). */
function api(handler) {
  return (req, res) => {
    const chunks = [];
    req.on('data', (c) => chunks.push(c));
    req.on('end', () => {
      const fields = Object.fromEntries(new URLSearchParams(Buffer.concat(chunks).toString('utf8')));
      const user = store.findUser(fields.countryid || '', fields.phoneno || '');
      if (!user || !user.hashing || fields.hashing !== user.hashing) {
        return sendJson(res, apiReply(false, 103, 'Your session is no longer valid. Please sign in again.'));
      }
      let reply;
      try {
        reply = handler(fields, store.userKey(user));
      } catch (e) {
        console.error(`[http] ${req.url} failed`, e);
        reply = apiReply(false, 500, 'Something went wrong');
      }
      console.log(`[http] -> ${JSON.stringify(reply)}`);
      sendJson(res, reply);
    });
  };
}

function loginPendingEvents(fields, key) {
  const { limit, items } = page(keptFor(key, 'other'), fields);
  return apiReply(true, 200, 'OK', { data: { limit, otherEventObj: items } });
}

function loginDeleteMsgEvent(fields, key) {
  const deleteRoom = keptFor(key, 'deletedRoom').map((frame) => Object.assign({}, frame, {
    data: {
      type: field(frame, 'type'),
      phoneno: field(frame, 'phoneno'),
      roomHash: field(frame, 'roomHash'),
      chatHash: field(frame, 'chatHash'),
    },
  }));
  return apiReply(true, 200, 'OK', { data: { deletemsg: keptFor(key, 'deletedMessage'), deleteRoom } });
}

function pendingMessages(fields, key) {
  const { limit, items } = page(keptFor(key, 'message'), fields);
  return apiReply(true, 200, 'OK', { limit, returnData: items });
}

const pendingOf = (...kinds) => (fields, key) => apiReply(true, 200, 'OK', { data: keptFor(key, ...kinds) });

// -- socket ---------------------------------------------------------------------------------------

function userEventRequest(req, session) {
  const key = store.userKey(session.user);
  const events = keptFor(key, 'userEvent');
  if (kept.has(key)) kept.set(key, kept.get(key).filter((k) => k.kind !== 'userEvent'));
  return ok('user_event_request', 'OK', { data: events });
}

function updateDeviceToken(req, session) {
  const ev = 'update_device_token';
  if (missing(req, 'dvcToken')) return missingReply(ev, 'dvcToken');
  session.user.dvcToken = String(req.dvcToken);
  session.user.dvcType = req.dvcType == null ? null : Number(req.dvcType);
  return ok(ev, 'Device token updated');
}

function countryCodes() {
  const codes = [...new Set([...store.users.values()].map((u) => String(u.countryid)))].sort((a, b) => Number(a) - Number(b));
  return ok('country_codes', 'OK', { data: codes.map((code) => ({ country_code: code })) });
}

/** A receipt of a push: acknowledged() has taken the kept frame off; nothing to answer. */
function quietAck() {
  return undefined;
}

module.exports = {
  acknowledged,
  open: {},
  signedIn: {
    user_event_request: userEventRequest,
    delete_room_4u_ack: quietAck,
    missed_call_4u_ack: quietAck,
    update_device_token: updateDeviceToken,
    country_codes: countryCodes,
  },
  routes: {
    'POST /login_pending_events': api(loginPendingEvents),
    'POST /login_delete_msg_event': api(loginDeleteMsgEvent),
    'POST /pending_messages': api(pendingMessages),
    'POST /pending_missedcall': api(pendingOf('missedCall')),
    'POST /pending_receive_acknowledgment': api(pendingOf('received')),
    'POST /pending_read_acknowledgment': api(pendingOf('read')),
  },
};
