/*
 * Stand-in for the app's chat server: the home screens' part (splash, dashboard, notification hub).
 *
 * Socket events (after login on the socket):
 *   home                 the user's rooms, each with its last message and unread count: the seeded ones, the
 *                        private rooms the user has messages in (chat.js) and the groups the user is in
 *                        (groups.js); see roomsOf
 *   delete_room          removes a room from the user's list (targettype 1: targetcountryid/targetphoneno,
 *                        2: roomHash); the reply carries the room as the app's DeleteRoomResponse reads it
 *   get_suspended_list   where the suspended-members file is (data) and when it last changed (lastUpdate);
 *                        the file lists the users suspended now (groups.js), as the member list does
 *
 * HTTP API (POST, form fields, as the app's NetworkManager sends them): every call carries the caller's
 * countryid, phoneno and hashing (the token of login), checked first (103 when they don't match). Replies are
 * { status, code, msg, data } as the app's api.BaseResponse classes read them.
 *   notification_list          a page of one notification_type, newest first: last_id (0: first page), limit,
 *                              product_name (investment tips of one product); data [...], limit
 *   notification_read          notification_id (0: all of notification_type, or all when it is absent)
 *   notification_count         data { unread_count }
 *   notification_count_detail  data [{ notification_type, unread_count }]
 *   product/get-product-data   data { links { image_url, product { main, grey, black } }, attributes [...] }
 * Files (GET): /setting/version.json (the published app versions), /files/suspended_list.json, and the
 * news site's API /wp-json/wp/v2/categories, /wp-json/wp/v2/posts (page, per_page; 400 past the last
 * page), /wp-json/wp/v2/posts/{id}, and each post's article page /news/{slug} (its link).
 *
 * Seeded from home.json (or HOME_FILE): the notifications and rooms that each of its seededUsers
 * ("countryid-phoneno") starts with, the products, the app versions, the news. Everything is kept in memory for the life of the process.
 */
'use strict';

const fs = require('fs');
const path = require('path');
const store = require('./store');
const chat = require('./chat');
const groups = require('./groups');
const { ok, missing, missingReply } = require('./protocol');

const HOME_FILE = process.env.HOME_FILE || path.join(__dirname, 'home.json');
const seed = JSON.parse(fs.readFileSync(HOME_FILE, 'utf8'));

const TYPES = ['general_updates', 'investment_tips', 'bonus', 'trading_signal'];
const DEFAULT_LIMIT = 20;

/** Notifications: { id, phone, notification_type, status (0 unread, 1 read), created, updated, object }. */
let notificationSeq = 0;
const notifications = [];

/** Room summaries by phone key: HomeData objects as the app's HomeResponse reads them. */
const rooms = new Map();
let roomSeq = 0;

// Each seeded user gets its own copy of the seed notifications and rooms; the rooms' "receiver" is that user.
for (const phone of seed.seededUsers) {
  for (const n of seed.notifications) {
    notifications.push(Object.assign({ id: ++notificationSeq, phone, updated: n.created }, JSON.parse(JSON.stringify(n))));
  }
  rooms.set(phone, seed.rooms.map((r) => Object.assign({ id: ++roomSeq, roomId: roomSeq }, JSON.parse(JSON.stringify(r)), {
    receiver: phone,
    roomHash: `${r.roomHash}-${phone}`,
    chatHash: `${r.chatHash}-${phone}`,
  })));
}

/** When a user deleted a room of chat.js or groups.js: key -> Map of roomHash -> time. */
const deletedRooms = new Map();

/** The id and roomId of each room of chat.js and groups.js, by roomHash. */
const roomIds = new Map();

function roomIdOf(roomHash) {
  if (!roomIds.has(roomHash)) roomIds.set(roomHash, ++roomSeq);
  return roomIds.get(roomHash);
}

/**
 * The user's private rooms (those with messages in chat.js) and groups (groups.js) as HomeData, newest
 * first: each with its newest message the user may still see (clear_room and delete_chat_for_me hide
 * messages; a cleared room stays, without a message), the messages to the user not yet read, and the other
 * user's (a group's: its own) name and picture. A room the user deleted comes back only with later messages.
 */
function roomsOf(me) {
  const deleted = deletedRooms.get(me) || new Map();
  const since = (roomHash) => deleted.get(roomHash) || 0;
  const mine = new Map(groups.groupsOf(me).map((g) => [g.roomHash, g]));
  const found = new Map();
  const room = (roomHash, fields) => {
    if (!found.has(roomHash)) {
      found.set(roomHash, Object.assign({ id: roomIdOf(roomHash), roomId: roomIdOf(roomHash), roomHash, unread_count: 0 }, fields));
    }
    return found.get(roomHash);
  };
  for (const g of mine.values()) {
    if (g.created > since(g.roomHash)) room(g.roomHash, { targettype: 2, created: g.created });
  }
  for (const { frame, hidden, unread } of chat.messagesOf(me)) {
    if (frame.created <= since(frame.roomHash) || (frame.targettype === 2 && !mine.has(frame.roomHash))) continue;
    const other = frame.targettype === 2 ? null : (frame.sender === me ? frame.targetphoneno : frame.sender);
    const r = room(frame.roomHash, { targettype: frame.targettype, other, created: frame.created });
    if (hidden) continue;
    Object.assign(r, { chatHash: frame.chatHash, sender: frame.sender, created: frame.created, msg: frame.message });
    if (other) r.receiver = frame.sender === me ? other : me;
    if (frame.delete_time) r.delete_time = frame.delete_time;
    if (unread) r.unread_count++;
  }
  return [...found.values()].sort((a, b) => b.created - a.created).map(({ other, ...r }) => {
    const g = mine.get(r.roomHash);
    const u = g ? null : store.users.get(other) || {};
    return Object.assign({
      sender: g ? g.creator : other,
      receiver: g ? g.roomHash : me,
      senderNickName: g ? g.name : u.nickname || '',
      senderImg: g ? g.image : u.profile || '',
    }, r);
  });
}

// -- socket ---------------------------------------------------------------------------------------

function home(req, session) {
  const me = store.userKey(session.user);
  return ok('home', 'OK', { data: (rooms.get(me) || []).concat(roomsOf(me)) });
}

/** "60-123" and "60123" name the same phone. */
const digits = (phone) => String(phone || '').replace(/[^0-9]/g, '');

function deleteRoom(req, session) {
  const ev = 'delete_room';
  const type = Number(req.targettype);
  const absent = type === 2 ? missing(req, 'roomHash') : missing(req, 'targetcountryid', 'targetphoneno');
  if (absent) return missingReply(ev, absent);
  const me = store.userKey(session.user);
  const list = rooms.get(me) || [];
  const other = digits(`${req.targetcountryid || ''}${req.targetphoneno || ''}`);
  const index = list.findIndex((r) => (type === 2
    ? r.targettype === 2 && r.roomHash === req.roomHash
    : r.targettype !== 2 && digits(digits(r.sender) === digits(me) ? r.receiver : r.sender) === other));
  const room = index >= 0 ? list.splice(index, 1)[0] : null;
  const target = type === 2 ? null : store.findUser(req.targetcountryid, req.targetphoneno);
  const roomHash = type === 2 ? req.roomHash : target && chat.privateRoomHash(me, store.userKey(target));
  if (roomHash) {
    if (!deletedRooms.has(me)) deletedRooms.set(me, new Map());
    deletedRooms.get(me).set(roomHash, Date.now());
  }
  return ok(ev, 'Room deleted', {
    type,
    roomHash: room ? room.roomHash : roomHash || req.roomHash,
    chatHash: room ? room.chatHash : undefined,
  });
}

function suspendedList(req, session) {
  const base = `http://${session.socket.handshake.headers.host || '127.0.0.1'}`;
  return ok('get_suspended_list', 'OK', { data: `${base}/files/suspended_list.json`, lastUpdate: groups.suspendedUpdated() });
}

// -- HTTP -----------------------------------------------------------------------------------------

function apiReply(status, code, msg, data) {
  const reply = { status, code, msg };
  if (data !== undefined) reply.data = data;
  return reply;
}

const apiOk = (data, msg = 'Success', extra) => Object.assign(apiReply(true, 200, msg, data), extra);

function sendJson(res, reply, httpStatus = 200) {
  res.writeHead(httpStatus, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(reply));
}

/** An API route: reads the form fields, checks the caller's token, replies with handler(fields, key, req). */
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
        reply = handler(fields, store.userKey(user), req);
      } catch (e) {
        console.error(`[http] ${req.url} failed`, e);
        reply = apiReply(false, 500, 'Something went wrong');
      }
      console.log(`[http] -> ${JSON.stringify(reply)}`);
      sendJson(res, reply);
    });
  };
}

const mine = (key) => notifications.filter((n) => n.phone === key);

function notificationList(fields, key) {
  const type = fields.notification_type;
  if (!TYPES.includes(type)) return apiReply(false, 400, `Unknown notification_type: ${type}`);
  const lastId = Number(fields.last_id) || 0;
  const limit = Number(fields.limit) > 0 ? Number(fields.limit) : DEFAULT_LIMIT;
  const product = (fields.product_name || '').toLowerCase();
  const page = mine(key)
    .filter((n) => n.notification_type === type)
    .filter((n) => !product || [n.object.category, n.object.product_name].some((p) => String(p || '').toLowerCase() === product))
    .sort((a, b) => b.id - a.id)
    .filter((n) => lastId === 0 || n.id < lastId)
    .slice(0, limit)
    .map((n) => ({
      id: n.id, user_id: store.users.get(key).userId, notification_type: n.notification_type, status: n.status,
      created: n.created, updated: n.updated, object: n.object,
    }));
  return apiOk(page, 'Success', { limit });
}

function notificationRead(fields, key) {
  const id = Number(fields.notification_id) || 0;
  const type = fields.notification_type;
  const now = new Date().toISOString();
  let marked = 0;
  for (const n of mine(key)) {
    if (n.status !== 0) continue;
    if (id ? n.id === id : (!type || n.notification_type === type)) {
      n.status = 1;
      n.updated = now;
      marked++;
    }
  }
  return apiOk({ marked });
}

const unread = (key, type) => mine(key).filter((n) => n.status === 0 && (!type || n.notification_type === type)).length;

function notificationCount(fields, key) {
  return apiOk({ unread_count: unread(key) });
}

function notificationCountDetail(fields, key) {
  return apiOk(TYPES.map((type) => ({ notification_type: type, unread_count: unread(key, type) })));
}

function productData(fields, key, req) {
  return apiOk({
    links: { image_url: `http://${req.headers.host || '127.0.0.1'}/images/products`, product: seed.products.folders },
    attributes: seed.products.attributes,
  });
}

function file(content) {
  return (req, res) => sendJson(res, content);
}

// -- news (the site's Wordpress API) --------------------------------------------------------------

function article(post, req) {
  const link = `http://${req.headers.host || '127.0.0.1'}/news/${post.slug}`;
  return {
    id: post.id,
    date: post.date,
    link,
    status: 'publish',
    type: 'post',
    title: { rendered: post.title },
    content: { rendered: `<p>${post.description}</p>` },
    excerpt: { rendered: `<p>${post.description}</p>` },
    categories: post.categories,
    yoast_head_json: { title: post.title, og_title: post.title, og_description: post.description, og_url: link, og_image: [] },
    _embedded: { 'wp:term': [seed.news.categories.filter((c) => post.categories.includes(c.id))] },
  };
}

function newsQuery(req) {
  return new URLSearchParams(req.url.split('?')[1] || '');
}

function categories(req, res) {
  sendJson(res, seed.news.categories);
}

function posts(req, res) {
  const query = newsQuery(req);
  const perPage = Number(query.get('per_page')) || 10;
  const page = Number(query.get('page')) || 1;
  const list = [...seed.news.posts].sort((a, b) => (a.date < b.date ? 1 : -1));
  const pages = Math.max(1, Math.ceil(list.length / perPage));
  if (page > pages) {
    return sendJson(res, { code: 'rest_post_invalid_page_number', message: 'The page number requested is larger than the number of pages available.', data: { status: 400 } }, 400);
  }
  sendJson(res, list.slice((page - 1) * perPage, page * perPage).map((p) => article(p, req)));
}

function post(req, res) {
  const id = Number(req.url.split('?')[0].split('/').pop());
  const found = seed.news.posts.find((p) => p.id === id);
  if (!found) return sendJson(res, { code: 'rest_post_invalid_id', message: 'Invalid post ID.', data: { status: 404 } }, 404);
  sendJson(res, article(found, req));
}

/** GET /news/{slug}: a post's article, the page its link names, as plain HTML. */
function newsPage(req, res) {
  const slug = decodeURIComponent(req.url.split('?')[0].slice('/news/'.length));
  const found = seed.news.posts.find((p) => p.slug === slug);
  if (!found) {
    res.writeHead(404, { 'Content-Type': 'text/html; charset=utf-8' });
    return res.end('<!DOCTYPE html><html><head><title>Not found</title></head><body><h1>Not found</h1></body></html>');
  }
  const text = (t) => String(t).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
  res.writeHead(200, { 'Content-Type': 'text/html; charset=utf-8' });
  res.end(`<!DOCTYPE html><html><head><meta charset="utf-8"><title>${text(found.title)}</title></head>`
    + `<body><article><h1>${text(found.title)}</h1><time>${text(found.date)}</time><p>${text(found.description)}</p></article></body></html>`);
}

module.exports = {
  api,
  open: {},
  signedIn: {
    home,
    delete_room: deleteRoom,
    get_suspended_list: suspendedList,
  },
  routes: {
    'POST /notification_list': api(notificationList),
    'POST /notification_read': api(notificationRead),
    'POST /notification_count': api(notificationCount),
    'POST /notification_count_detail': api(notificationCountDetail),
    'POST /product/get-product-data': api(productData),
    'GET /setting/version.json': file(seed.versions),
    'GET /files/suspended_list.json': (req, res) => sendJson(res, groups.suspendedList()),
    'GET /wp-json/wp/v2/categories': categories,
    'GET /wp-json/wp/v2/posts': posts,
    'GET /wp-json/wp/v2/posts/:id': post,
    'GET /news/*': newsPage,
  },
};
